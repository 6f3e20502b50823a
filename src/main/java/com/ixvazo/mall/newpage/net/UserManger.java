/*
 * Login gate: returns true when the application's getB value is non-empty; otherwise it opens the
 * login screen with the given callback and returns false so the caller can stop.
 */
package com.ixvazo.mall.newpage.net;

import android.content.Context;
import android.text.TextUtils;

import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.newpage.base.LoginInterface;
import com.ixvazo.mall.tuisong.MyApplication;

public class UserManger {
    public static boolean checkIsLogin(MyApplication myApplication, Context context,
                                       LoginInterface loginInterface){
        boolean flag = true;
        if (TextUtils.isEmpty(myApplication.getB())) {
            Activity_Login.startActivity(context, loginInterface);
            flag = false;
        }
        return flag;
    }
}
