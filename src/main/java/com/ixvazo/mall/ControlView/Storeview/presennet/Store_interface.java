/*
 * Declares one call that loads store data into the given avatar view and ten text views, taking
 * the views in a fixed parameter order.
 */
package com.ixvazo.mall.ControlView.Storeview.presennet;

import android.widget.TextView;

import com.ixvazo.mall.widget.AvatarImageView;

public interface Store_interface {
    void getdata(TextView store_vip, TextView store_id, TextView store_name, AvatarImageView avatarImageView, TextView make_zhoumonney, TextView make_allmonney, TextView make_daimonney, TextView store_yue, TextView store_xiaofeimonney, TextView store_zhaonumber, TextView vip_numberall);
}
