/*
 * Has no members, so an instance conveys its type and nothing else.
 */
package com.ixvazo.mall.bean.event;

public class EventWorksCollect {
}
