/*
 * Has no fields or methods; any instance is told apart only by type.
 */
package com.ixvazo.mall.bean.event;

public class EventShareBean {
}
