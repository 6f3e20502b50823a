/*
 * Implements the login presenter for Activity_Login. It animates the splash views, posts the phone
 * number to request a verification code, and then posts the number and the typed code to log in. A
 * login reply with full data is saved to the "tokeninfo" preferences and to the application
 * object, and its status code decides which screen or message follows. The code request must have
 * parsed before regitthis sends anything, because loginEntity, which only that reply sets, gates
 * the login call. At start-up, yanzhengid reads the same preferences and skips the screen when a
 * token is already stored.
 */
package com.ixvazo.mall.ControlView.Loginview.presennet;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.ControlView.Mainview.view.Shop_main_activity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.entitys.entitys.LoginEntity;
import com.ixvazo.mall.entitys.entitys.LoginyanzhengEntity;
import com.ixvazo.mall.newpage.base.LoginInterface;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.widgets.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Login_something implements Login_presenet {
    private Activity_Login activity_login;
    /**
     * Duration in milliseconds for the logo scale and the text rotation. The background fade runs
     * twice as long (2000 ms).
     */
    private static final int ANIM_TIME = 1000;
    private int yanzhenma;
    /**
     * Set from regit's number once its reply parses, or read back from preferences by yanzhengid.
     * The login call does not use it and sends its own parameter instead.
     */
    private String mobel_number;
    /**
     * Used only by yanzhengid, where it is null until a stored token is found, and that null
     * decides whether the screen stays.
     */
    private String token;
    private SharedPreferences save_infotoken;
    /**
     * Non-null only after a code request's reply has parsed. Until then regitthis sends nothing.
     */
    private LoginEntity loginEntity;
    private String msg;

    public Login_something(Activity_Login activity_login) {
        this.activity_login = activity_login;
    }

    //引导页背景效果
    @Override
    public void initStartAnim(LinearLayout bac, TextView login_welcome, ImageView mimageView) {
        //背景呼吸效果
        AlphaAnimation aa = new AlphaAnimation(0.4f, 1.0f);
        // The background fades from 40% to full opacity over two seconds.
        aa.setDuration(2000);
        bac.startAnimation(aa);
        //中间logo缩放效果
        ScaleAnimation sa = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The logo grows from size 0 to full size around its own centre, with both pivots at 0.5
        // of its own width and height.
        sa.setDuration(ANIM_TIME);
        mimageView.startAnimation(sa);
        //文字的旋转效果
        RotateAnimation ra = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The text turns from 180 to 360 degrees around its centre, a half-turn ending upright, in
        // one second.
        ra.setDuration(ANIM_TIME);
        login_welcome.startAnimation(ra);

    }

    //获取验证码
    @Override
    public void regit(final TextView et_register_phone, final String mobel, final TextView yanzhengcode) {
        //联网获取数据
        activity_login.showLoading("正在获取...");
        // The header name, header value and URL all come from string resources. The only form
        // parameter is the phone number.
        OkHttpUtils.post()
                .addHeader(activity_login.getString(R.string.api_headersname), activity_login.getString(R.string.api_headers))
                .url(activity_login.getString(R.string.api_login_getcode))
                .addParams("member_mobile", mobel)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("sazhuce", "tab数据获取失败");
                        activity_login.showWarningToast(activity_login, "获取失败！");
                        // A transport failure ends loading after the warning, so the indicator
                        // does not stay on the screen.
                        activity_login.endLoading();
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        activity_login.endLoading();
                        try {
                            // A parse exception is printed and the user is told it failed. Loading has already ended above,
                            // so the screen is not left showing it.
                            loginEntity = new Gson().fromJson(s, LoginEntity.class);
                            // The number is stored only after the reply parses, so a failed
                            // request keeps whatever number was stored before.
                            mobel_number = mobel;
                            yanzhenma = loginEntity.getCode();
                            activity_login.showsuccessToast(activity_login, "验证码发送成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity_login.showWarningToast(activity_login, "获取失败！");
                        }
                    }
                });
    }

    /**
     * The login is only attempted after regit has stored a parsed code reply. Otherwise the click
     * sends nothing and shows nothing.
     */
    @Override
    public void regitthis(String mobel_number, TextView et_register_phone, LoginInterface loginInterface, Context context) {
        //登陆
        if (loginEntity != null) {
            activity_login.showLoading("");
            // Sends the number passed in (the phone field's text at click time, not the one stored
            // by regit), the code typed into et_register_phone, and a fixed "from" value of 3.
            OkHttpUtils.post()
                    .addHeader(activity_login.getString(R.string.api_headersname), activity_login.getString(R.string.api_headers))
                    .url(activity_login.getString(R.string.api_login_regit))
                    .addParams("member_mobile", mobel_number)
                    .addParams("code", et_register_phone.getText().toString())
                    .addParams("from", String.valueOf(3))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "tab数据获取失败");
                            // Any transport failure is reported to the user as a wrong code.
                            activity_login.showDialogMsg("验证码出错，请重新输入！");
                            activity_login.endLoading();
                        }

                        @Override
                        public void onResponse(Call call, String s) {
                            activity_login.endLoading();
                            try {
                                LoginyanzhengEntity loginyanzhengEntity = new Gson().fromJson(s, LoginyanzhengEntity.class);
                                // The status is read before the data fields, so login_check still
                                // gets it when the reply carries no data.
                                int mstatus = loginyanzhengEntity.getCode();
                                Log.e("sawawa", "登录状态为" + mstatus);
                                // A reply without data, without a token or without these fields
                                // throws here. The exception is dropped, so nothing is saved, but
                                // login_check still runs with the status.
                                try {
                                    String token = loginyanzhengEntity.getData().getToken().getAccess_token();
                                    int is_level = loginyanzhengEntity.getData().getIsVip();
                                    int shopId = loginyanzhengEntity.getData().getShop_id();
                                    int memberId = loginyanzhengEntity.getData().getMember_id();
                                    boolean isHavePwd = loginyanzhengEntity.getData().isSetPwd();
                                    int is_new = loginyanzhengEntity.getData().getIsNew();
                                    Savetoken(mobel_number, token, shopId, isHavePwd, memberId, is_level, is_new, context);
                                } catch (Exception e) {
                                }
                                // Runs after Savetoken, so on status 200 the token is already in
                                // preferences when the next screen opens.
                                login_check(mstatus, loginInterface);
                                Log.e("wawa", "登录状态为" + mstatus);
                            } catch (Exception e) {
                                // Reached when the outer parse fails, for example on an empty
                                // body, which Gson turns into null, so that getCode throws.
                                e.printStackTrace();
                                activity_login.showWarningToast(activity_login, "登录失败！");
                            }
                        }
                    });
        }
    }

    @Override
    public void yanzhengid(ClearEditText et_login_phone) {
        Log.e("sa_login", "开始验证");
        // Opens the same file, in the same mode, that Savetoken writes to.
        save_infotoken = activity_login.getSharedPreferences("tokeninfo", activity_login.MODE_PRIVATE);
        // The field itself is the default. On a first run it is still null, so a missing "token"
        // key leaves token null and the login screen stays.
        token = save_infotoken.getString("token", token);
        mobel_number = save_infotoken.getString("mobel_number", "");
        Log.e("sa_login", "登陆成功");
        Log.e("sa_login", "文件获取成功\n" + "mobel_number=" + mobel_number + "\ntoken=" + (token == null ? "null" : "***"));
        // Any stored token counts as logged in: the shop screen opens and this activity closes
        // itself.
        if (token != null) {
            Log.e("sa_login", "跳过成功");
            activity_login.jumpActivity(Shop_main_activity.class);
            activity_login.finish();
        }
    }

    //存储用户信息
    public void Savetoken(String mobel_number, String token, int shopId, boolean isHavePwd, int memberId, int is_level, int is_new, Context context) {
        // apply saves asynchronously, and the same values are then copied into MyApplication for
        // in-memory use.
        save_infotoken = activity_login.getSharedPreferences("tokeninfo", activity_login.MODE_PRIVATE);
        save_infotoken.edit()
                .putString("mobel_number", mobel_number)
                .putString("token", token)
                .putInt("shopId", shopId)
                .putBoolean("isHavePwd", isHavePwd)
                .putInt("memberId", memberId)
                .putInt("isLevelVip", is_level)
                .putInt("is_new", is_new)
                .apply();
        // The casts need an AppCompatActivity whose application is MyApplication. From regitthis a
        // failed cast is swallowed by the inner try, after the preferences have already been
        // applied.
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        MyApplication map = (MyApplication) appCompatActivity.getApplication();
        map.setB(token);
        map.setIsshop(is_level);
        map.setShopid(shopId);
        map.setUser_id(memberId);
        map.setIs_new(is_new);
        Log.e("sawenjian", "存储信息成功！");
    }

    //登录验证
    public void login_check(int mstatus, LoginInterface loginInterface) {
        // Status 200 with a callback notifies the caller and closes this screen; without one it
        // opens the shop screen. Codes -1, 2, 450 and -600 each show a dialog and call lightOn,
        // and 2 also shows an error toast. Any other code does nothing visible, for example status
        // 500 leaves the screen unchanged.
        if (mstatus == 200) {
            if (loginInterface != null) {
                loginInterface.loginSucess();
                activity_login.finish();
            } else {
                activity_login.jumpActivity(Shop_main_activity.class);
                activity_login.finish();
            }

        } else if (mstatus == -1) {
            activity_login.showDialogMsg("登陆失败");
            activity_login.lightOn(activity_login);
            Log.e("sa_login", "登陆失败");
        } else if (mstatus == 2) {
            activity_login.showErrorToast(activity_login, "未注册！");
            activity_login.showDialogMsg("未注册");
            activity_login.lightOn(activity_login);
            Log.e("sa_login", "未注册");
        } else if (mstatus == 450) {
            activity_login.showDialogMsg("请输入验证码");
            activity_login.lightOn(activity_login);
            Log.e("sa_login", "登陆失败!");
        } else if (mstatus == -600) {
            activity_login.showDialogMsg("验证码或者手机号出错");
            activity_login.lightOn(activity_login);
            Log.e("sa_login", "登陆失败!");
        }
    }
}
