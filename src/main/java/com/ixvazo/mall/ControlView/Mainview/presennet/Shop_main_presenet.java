/*
 * Declares an empty interface that Shop_mian_change implements; it requires no methods.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

public interface Shop_main_presenet {
}
