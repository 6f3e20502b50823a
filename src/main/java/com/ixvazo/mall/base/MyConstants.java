/*
 * Holds one compile-time boolean constant, currently set to true.
 */
package com.ixvazo.mall.base;

public class MyConstants {
    public static final boolean IS_TEST_MODE = true;   //是否测试环境

}
