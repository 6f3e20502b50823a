/*
 * Integer codes for the footer's normal, loading, no-more and error states.
 */
package com.ixvazo.mall.adapter.addmore.footer;

public class FooterState {
    public static final int NORMAL = 0x11;
    public static final int LOADING = 0x12;
    public static final int NO_MORE = 0x13;
    public static final int ERROR = 0x14;
}
