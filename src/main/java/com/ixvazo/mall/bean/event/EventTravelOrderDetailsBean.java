/*
 * Declares nothing inside, so an instance carries no payload, only its class.
 */
package com.ixvazo.mall.bean.event;

public class EventTravelOrderDetailsBean {
}
