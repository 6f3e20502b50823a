/*
 * Has no fields or methods; an instance conveys only its type.
 */
package com.ixvazo.mall.bean.event;

public class WxPaySuccessEvent {
}
