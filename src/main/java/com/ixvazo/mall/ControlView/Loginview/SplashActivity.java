/*
 * Shows a splash screen, waits for a typeface-loading task to finish, then after a delayed message
 * routes to either the main shop screen or the welcome guide. The route depends on comparing a
 * two-digit version code with one cached by CacheUtils. The order is onCreate, the typeface task,
 * the handler message, then panduan. On the guide path a second typeface task runs, and when it
 * completes initupdata posts to the update endpoint with the stored token. The shop id from the
 * response is then written into the "tokeninfo" preferences.
 */
package com.ixvazo.mall.ControlView.Loginview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvazo.mall.ControlView.Loginview.view.WelcomeGuideActivity;
import com.ixvazo.mall.ControlView.Mainview.view.Shop_main_activity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.HomeAllEntity;
import com.ixvazo.mall.entitys.UpdataEntity;
import com.ixvazo.mall.newpage.utils.CacheUtils;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.utils.TypeFaceTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    private HomeAllEntity.DataBean mHomedata;
    /**
     * Milliseconds between the typeface task completing and the routing decision.
     */
    private static final int DELAY_TIME=1500;
    private static final int WHAT_DELAY=0x11;
    private MyApplication app;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * panduan runs there; any message code other than WHAT_DELAY is ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DELAY:
                    panduan();
                    break;
            }
        }
    };

    @Override
    protected int statusBarType() {
        return 1;
    }


    /**
     * 版本未变时直接进入首页，否则进入引导页并保存当前版本号
     */
    private void panduan(){
        // Runs on every routing decision, before either branch, so the "msg" flag is true
        // whichever screen opens; apply writes it asynchronously.
        SharedPreferences msharedPreferences = getSharedPreferences("store_up_msg", Context.MODE_PRIVATE);
        msharedPreferences.edit().putBoolean("msg",true).apply();

        int cacheCode = CacheUtils.getVersionCode();
        int currentCode = getVersionCode();

        // Both sides use the truncated form, so version codes sharing their first two digits, such
        // as 123 and 129 (both 12), count as equal and go straight home.
        if(currentCode == cacheCode) {
            goHome();
        } else {
            // The guide screen starts immediately below; only the update request waits for this
            // second typeface task to complete.
            new TypeFaceTask(getApplicationContext())
                    .setComplete(new TypeFaceTask.onComplete() {
                        @Override
                        public void onComplete() {
                            initupdata();
                        }
                    })
                    .execute();
            Intent intent=new Intent(SplashActivity.this, WelcomeGuideActivity.class);
            startActivity(intent);
            //保存现在的code防止下次重复操作
            CacheUtils.saveVersionCode(currentCode);

            // Finishing removes the splash screen, so pressing back in the guide does not return
            // here.
            finish();
        }
    }

    /**
     * Static and based on MyApplication.context rather than this activity, so that static context
     * must already be set when it is called.
     */
    public static int getVersionCode() {
        // Starts at 0 so a failed package lookup returns 0 and skips the truncation.
        int versionCode = 0;
        PackageManager manager = MyApplication.context.getPackageManager();
        try {
            versionCode = manager.getPackageInfo(MyApplication.context.getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (versionCode != 0) {
            // 只取版本号的前两位
            String code = versionCode + "";
            // For example, versionCode 345 becomes "345", then "34", then 34.
            String substring = code.substring(0, 2);
            versionCode = Integer.parseInt(substring);
        }
        return versionCode;
    }

    private void goHome(){
        // Finishing after the jump keeps the splash screen out of the back stack.
        jumpActivity(Shop_main_activity.class);
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Kept for the log line in initupdata.
        app = (MyApplication) getApplication();

        new TypeFaceTask(getApplicationContext())
                .setComplete(new TypeFaceTask.onComplete() {
                    @Override
                    public void onComplete(){
                        // The delay starts only once the task completes, so the splash time is the
                        // task's duration plus 1500 ms.
                        handler.sendEmptyMessageDelayed(WHAT_DELAY,DELAY_TIME);
                    }
                })
                .execute();

    }


    private void updata() {

    }

    private void banben() {

    }

    //获取更新信息
    private void initupdata() {

        Log.e("saapi", "initupdata: "+app.getB() );

        SharedPreferences sharedPreferences = getSharedPreferences("tokeninfo", MODE_PRIVATE);
        // With no saved token, an empty string is sent as the second header's value.
        String token=sharedPreferences.getString("token","");

        // Both header names and the URL come from string resources; the second header carries the
        // token.
        OkHttpUtils.post().addHeader(getString(R.string.api_headersname),getString(R.string.api_headers))
                .addHeader(getString(R.string.api_headersname2),token)
                .url(getString(R.string.api_home_updata))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request is only logged: nothing is stored and routing is unaffected.
                Log.e("sa", "tab数据获取失败");
            }

            @Override
            public void onResponse(Call call, String s) {
                Log.e("wawaqqq",s);
                try{
                    // A malformed body, or a missing data object that makes the next calls throw,
                    // ends in the catch below, and no preference is written.
                    UpdataEntity updataEntity=new Gson().fromJson(s,UpdataEntity.class);
                    UpdataEntity.DataBean mHomedata1=updataEntity.getData();

                    SharedPreferences save_infotoken=getSharedPreferences("tokeninfo",MODE_PRIVATE);
                    int shopId=mHomedata1.getShopId();
                    int is_level=mHomedata1.getShopId();
                    // Both keys are written in one edit and saved asynchronously by apply.
                    save_infotoken.edit().putInt("shopId",shopId).putInt("isLevelVip",is_level).apply();

                    Log.e("sawenjian","更新存储信息成功！");


                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

}
