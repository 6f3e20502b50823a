/*
 * An empty class whose instances carry nothing except their own type.
 */
package com.ixvazo.mall.bean.event;

public class EventLogout {
}
