/*
 * Declares no members; an instance conveys only its class, never any data.
 */
package com.ixvazo.mall.bean.event;

public class EventFinshVideoBean {
}
