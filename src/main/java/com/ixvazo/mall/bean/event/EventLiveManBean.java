/*
 * Declares no members, so an instance holds no data beyond its class.
 */
package com.ixvazo.mall.bean.event;

public class EventLiveManBean {
}
