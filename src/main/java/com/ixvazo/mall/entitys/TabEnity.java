/*
 * Empty class with no fields, methods or constructors declared.
 */
package com.ixvazo.mall.entitys;

public class TabEnity {
}
