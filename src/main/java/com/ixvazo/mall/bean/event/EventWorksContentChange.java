/*
 * Declares no fields or methods; instances carry only their class identity.
 */
package com.ixvazo.mall.bean.event;

public class EventWorksContentChange {
}
