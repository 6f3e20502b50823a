/*
 * Keeps the Shop_main_activity given to its constructor and implements the empty
 * Shop_main_presenet interface without adding behavior.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import com.ixvazo.mall.ControlView.Mainview.view.Shop_main_activity;

public class Shop_mian_change implements Shop_main_presenet {
    private Shop_main_activity shopMainActivity;

    public Shop_mian_change(Shop_main_activity shopMainActivity) {

        this.shopMainActivity=shopMainActivity;
    }
}
