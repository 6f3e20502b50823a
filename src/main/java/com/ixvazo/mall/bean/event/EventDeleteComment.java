/*
 * Holds no fields or methods, so an instance carries nothing beyond its type.
 */
package com.ixvazo.mall.bean.event;

public class EventDeleteComment {
}
