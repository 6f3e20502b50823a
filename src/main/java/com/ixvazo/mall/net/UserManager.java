package com.ixvazo.mall.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import base.mvp.BaseView;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.google.gson.Gson;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.bean.UserinfoEnity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.ixvazo.mall.ui.mall.main.activity.CustomizedMQConversationActivity;
import com.ixvazo.mall.util.ToastUtils;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

/**
 * The logged-in member. The user (with its token) is kept in SharedPreferences "user_info", so a
 * login survives a restart; null means logged out.
 * The base view registered before opening the login screen is refreshed once the login succeeds.
 */
public class UserManager {

    private static final String SP_NAME = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";

    private static User sUser;
    /** The application the cached user was read for; a new process (application) reads again. */
    private static Context sLoadedFor;
    private static BaseView sBaseView;

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized User getUser() {
        Context context = App.getContext();
        if (context != null && context != sLoadedFor) {
            sLoadedFor = context;
            sUser = null;
            String json = getPreferences().getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    sUser = new Gson().fromJson(json, User.class);
                } catch (Exception e) {
                    sUser = null;
                }
            }
        }
        return sUser;
    }

    public static synchronized void setUser(User user) {
        sUser = user;
        sLoadedFor = App.getContext();
        if (user == null) {
            getPreferences().edit().clear().apply();
        } else {
            getPreferences().edit()
                    .putString(KEY_USER, new Gson().toJson(user))
                    .putString(KEY_TOKEN, user.getToken())
                    .apply();
        }
    }

    /**
     * Keeps the user centre data with the user (read back through getUser().getUserCenterBean()).
     */
    public static synchronized void setUserInfo(UserCenterBean bean) {
        User user = getUser();
        if (user != null) {
            user.setUserCenterBean(bean);
            setUser(user);
        }
    }

    public static boolean isLogin() {
        return getUser() != null;
    }

    /**
     * The token for the "user-token" header, "" when logged out.
     */
    public static String getToken() {
        User user = getUser();
        if (user == null) {
            return "";
        }
        String token = getPreferences().getString(KEY_TOKEN, null);
        if (TextUtils.isEmpty(token)) {
            token = user.getToken();
        }
        return token == null ? "" : token;
    }

    public static void logout() {
        setUser(null);
    }

    /**
     * True when nobody is logged in; the login screen is opened then.
     */
    public static boolean checkIsNotLogin(Context context) {
        if (isLogin()) {
            return false;
        }
        LoginActivity.startActivity(context);
        return true;
    }

    public static void setBaseView(BaseView baseView) {
        sBaseView = baseView;
    }

    public static BaseView getBaseView() {
        return sBaseView;
    }

    /**
     * Opens the customer service chat with the member's nickname and avatar.
     */
    public static void inintkefu(final Context context) {
        RetrofitHelper.getInstance()
                .getService()
                .getUserCenter()
                .compose(RxUtil.<UserinfoEnity.DataBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<UserinfoEnity.DataBean>() {
                    @Override
                    public void OnSuccess(UserinfoEnity.DataBean dataBean) {
                        MQConfig.isShowClientAvatar = true;
                        HashMap<String, String> info = new HashMap<String, String>();
                        info.put("name", dataBean.getUserInfo().getMember_nickname());
                        info.put("avatar", dataBean.getUserInfo().getMember_avator());
                        Intent intent = new MQIntentBuilder(context, CustomizedMQConversationActivity.class).setClientInfo(info).build();
                        context.startActivity(intent);
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        ToastUtils.showToast(context, msg);
                    }
                });
    }
}
