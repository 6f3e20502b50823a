/*
 * Declares the login presenter that the login screen calls for four steps: the splash animation,
 * requesting a verification code for a phone number, logging in with that code, and checking for a
 * login stored earlier.
 */
package com.ixvazo.mall.ControlView.Loginview.presennet;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvazo.mall.newpage.base.LoginInterface;
import com.ixvazo.mall.widgets.ClearEditText;

public interface Login_presenet {

    //引导页背景
    void initStartAnim(LinearLayout bac, TextView login_welcome, ImageView mimageView);

    //获取验证码
    void regit(TextView et_register_phone, String mobel, TextView yanzhengcode);

    //登陆
    void regitthis(String mobel_number, TextView et_register_phone, LoginInterface loginInterface, Context context);

    //登陆验证
    void yanzhengid(ClearEditText et_login_phone);

}
