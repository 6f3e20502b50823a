/*
 * Bridge between an AgentWeb-hosted page and the app, whose @JavascriptInterface methods let page
 * script log out, read the stored token, set the title and bottom-tab state, start payments,
 * share, play video and open customer-service chat. The WebView calls these methods on its own
 * background thread, so view and dialog work is posted to the main looper through deliver or
 * runOnUiThread. Most entry points first check the volatile trusted flag that the host sets
 * through setTrusted. mContext is cast to AppCompatActivity or BaseActivity throughout, so it must
 * be such an activity.
 */
package com.ixvazo.mall.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.ixvazo.mall.ui.mall.main.activity.GoodsVideoActivity;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.ControlView.Mainview.view.Shop_main_activity;
import com.ixvazo.mall.ui.mall.main.activity.CustomizedMQConversationActivity;
import com.ixvazo.mall.ControlView.payview.presennet.Paysomething;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.UserinfoEnity;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.widget.IconFont;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.TimerTask;

import okhttp3.Call;

import utils.L;

public class WebAppInterface {
    private Context mContext;
    private AgentWeb agent;
    private TextView teTitle;
    private ImageView RightIcon;
    private ImageView Lefticon;
    private IconFont Lefticon1;
    private IconFont RightIcon1;
    /**
     * Static, so the last ShareMark choice can be read through the class rather than through one
     * bridge instance; ShareMark sets it to 1 for a store share and 0 otherwise.
     */
    public static int sharType=0;//1为店铺分享，0为商品分享
    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread even though the
     * bridge methods run on the WebView's JavaScript thread.
     */
    private  Handler deliver = new Handler(Looper.getMainLooper());
    /** False while the WebView shows a page of another site: that page's calls are ignored. */
    private volatile boolean trusted = true;
    /**
     * Instantiate the interface and set the context
     */
    public WebAppInterface(AgentWeb mAgentWeb, Context c, TextView mTitle, ImageView left, ImageView right) {
        // ImageView variant: Lefticon is the only icon postPage changes, hiding or showing it
        // depending on the tab.
        agent = mAgentWeb;
        mContext = c;

        teTitle = mTitle;
        Lefticon = left;
        RightIcon = right;
    }

    /**
     * IconFont variant leaves Lefticon null, so postPage's null checks skip every icon change and
     * only the tab calls and title update run.
     */
    public WebAppInterface(AgentWeb mAgentWeb, Context c, TextView teTitle, IconFont lefticon, IconFont rightIcon) {
        agent = mAgentWeb;
        mContext = c;
        this.teTitle = teTitle;
        Lefticon1 = lefticon;
        RightIcon1 = rightIcon;
    }

    /**
     * Each gated bridge method reads the flag once on entry; because the field is volatile, a
     * value written on the UI thread is seen by the JavaScript thread.
     */
    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    /**
     * Logs the user out: wipes the tokeninfo preferences, opens the login screen, clears the token
     * held by MyApplication, then clears the web cache and calls lightOn on the UI thread.
     */
    @JavascriptInterface
    public void BackLogin() {
        if (!trusted) return;
        // clear() removes every key in the tokeninfo file; apply() updates memory at once and
        // writes to disk in the background.
        SharedPreferences save_infotoken = mContext.getSharedPreferences("tokeninfo", mContext.MODE_PRIVATE);
        save_infotoken.edit().clear().apply();
        Intent intent = new Intent(mContext, Activity_Login.class);
        mContext.startActivity(intent);
        MyApplication application = (MyApplication) ((AppCompatActivity) mContext).getApplication();
        application.clearToken();
        ((AppCompatActivity) mContext).runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask serves only as a Runnable and is never scheduled on a Timer;
                // WebView cache clearing has to run on the UI thread.
                agent.clearWebCache();
                ((BaseActivity)mContext).lightOn((BaseActivity) mContext);
            }
        });
    }
    /**
     * Returns an empty string to an untrusted page; otherwise it returns the same application
     * value that kefu checks for emptiness to decide whether the user is logged in.
     */
    @JavascriptInterface
    public String getToken(){
        if (!trusted) return "";
        MyApplication application = ((MyApplication) ((AppCompatActivity) mContext).getApplication());
        return application.getB();
    }
    public void deleteCache(File[] files) {

    }

    /**
     * Only logs thread names: the direct log shows the JavaScript bridge thread, while the posted
     * log shows the main thread.
     */
    @JavascriptInterface
    public void callAndroid(String msg) {


        deliver.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Info", "main Thread:" + Thread.currentThread());
            }
        });

        Log.i("Info", "Thread:" + Thread.currentThread());

    }

    /**
     * Sets the title text on the UI thread; tabview is accepted but not read, and a null title
     * leaves the current text in place.
     */
    @JavascriptInterface
    public void postPageInfo(final String titel, final String tabview) {
        if (!trusted) return;
        if (titel != null) deliver.post(new Runnable() {
            @Override
            public void run() {
                teTitle.setText(titel);
            }
        });
    }

    //H5与APP的页面交互方法，正规的交互只允许用这一个方法参数判断具体的实现用途
    //titel为网页后台后去的业务title
    //可批量替换为需求自定义函数
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void postPage(final int tabview, final String titel , int isShare) {
        // tabview 0 calls Changeweb(0) and leaves the left icon alone. Values 1 to 3, and any
        // negative value, hide the left icon and call Changewebbutton(tabview). Values 4 and above
        // show ic_fanhui1 as the left icon. For example, tabview 2 hides the icon and selects tab
        // 2, and tabview 5 shows the back arrow. isShare is never read.
        if (!trusted) return;
        Log.e("sa", "调用一次" + tabview);
        if (tabview < 4) {
            switch (tabview) {
                case 0:
                    deliver.post(new Runnable() {
                        @Override
                        public void run() {
                            Shop_main_activity.Changeweb(0);
                        }
                    });
                    break;
                // Case 3 does exactly the same work as the default branch.
                case 3:
                    // Lefticon is null when the IconFont constructor was used; visibility changes
                    // must run on the UI thread, hence runOnUiThread.
                    if (Lefticon!=null)
                    ((AppCompatActivity) mContext).runOnUiThread(new TimerTask() {
                        @Override
                        public void run() {
                            Lefticon.setVisibility(View.INVISIBLE);
                        }
                    });
                    deliver.post(new Runnable() {
                        @Override
                        public void run() {
                            Shop_main_activity.Changewebbutton(tabview);
                        }
                    });
                    break;
                default:
                    //根据跳转的具体界面处理，和底部导航进行绑定
                    if (Lefticon!=null)
                        ((AppCompatActivity) mContext).runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                Lefticon.setVisibility(View.INVISIBLE);
                            }
                        });
                    deliver.post(new Runnable() {
                        @Override
                        public void run() {
                            Shop_main_activity.Changewebbutton(tabview);
                        }
                    });
                    break;
            }
        } else {

            if (Lefticon!=null)
            ((AppCompatActivity) mContext).runOnUiThread(new TimerTask() {
                @Override
                public void run() {
                    Lefticon.setVisibility(View.VISIBLE);
                    Lefticon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_fanhui1));
                }
            });
        }
        // The title is applied after the tab handling for every tabview value, unless the page
        // passes null.
        if (titel != null) deliver.post(new Runnable() {
            @Override
            public void run() {
                teTitle.setText(titel);
            }
        });
    }

    //处理点击用户订单列表页店铺名称跳转店铺详情，暂时只记录日志
    @JavascriptInterface
    public void Storeinfojump(String id) {
        // Logs the store id when it is non-null and does nothing else.
        if (id != null) Log.e("sa", "调用一次aaaad" + id);
    }

    @JavascriptInterface
    public void PayMonney(int Type, String orderId) {
        // Type 1, 3 and 4 pass orderId to the matching Paysomething method. Type 2 opens
        // Webactivity on the h5_underground page. Type 5 and every other value only show a
        // not-available dialog, posted to the main thread because this method runs on the
        // JavaScript thread.
        if (!trusted) return;
        // Built on every call, even for types that never use it, and bound to the hosting
        // BaseActivity.
        Paysomething mpaysomething = new Paysomething(((BaseActivity) mContext));
        Log.e("ssss", "支付方式" + Type);
        Log.e("sapay", "订单号" + orderId);
        if (Type == 1) {
            mpaysomething.WX_pay(orderId, Type);
            Log.e("sapay", "微信支付1");
        } else if (Type == 2) {
            String IcpUrl=mContext.getString(R.string.h5_underground);
            Bundle bundle=new Bundle();
            bundle.putString("url",IcpUrl);
            ((BaseActivity) mContext).jumpActivity(Webactivity.class, bundle);
        } else if (Type == 3) {
            mpaysomething.Test_pay(orderId, Type);
            Log.e("sapay", "支付宝支付" + orderId);
        } else if (Type == 4) {
            mpaysomething.Yue_pay(orderId, Type);
            Log.e("sapay", "余额支付" + orderId);
        } else if (Type == 5) {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    ((BaseActivity) mContext).showDialogMsg("消费金支付方式暂未开通！");
                }
            });
            Log.e("ssss", "支付返回错误" + Type);
        } else {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    ((BaseActivity) mContext).showDialogMsg("其他支付方式暂未开通！");
                }
            });
            Log.e("ssss", "支付返回错误" + Type);
        }
    }

    //分享商品
    @JavascriptInterface
    public void Sharegoods(String shareUrl) {
        // Goods share: uses the fixed share_title and an empty shop tag, so a successful share
        // only ends loading and makes no server call.
        if (!trusted) return;
        showShare(shareUrl, 1, null, "");
    }
    //分享店铺
    @JavascriptInterface
    public void ShareStore(String shareUrl) {
        // Store share: uses the same fixed title, but the shop tag makes a successful share call
        // addShopShare, which may offer a lottery chance.
        if (!trusted) return;
        showShare(shareUrl, 1, null, "shop");
    }
    /**
     * @param shareUrl   分享链接
     * @param btnString  标题
     * @param sharType   分享类型，1为店铺分享
     */
    @JavascriptInterface
    public void ShareMark(String shareUrl, String btnString, int sharType) {
        // The parameter shadows the static field, hence the class-qualified assignment. A value of
        // 1 records a store share and takes the addShopShare path, and any other value records a
        // goods share. btnString becomes the share title when it is non-null.
        if (!trusted) return;
        L.h("url" + btnString + "     " + sharType);
        if (sharType == 1) {
            WebAppInterface.sharType = 1;
            showShare(shareUrl, 2, btnString, "shop");
        } else {
            WebAppInterface.sharType = 0;
            showShare(shareUrl, 2, btnString, "");
        }
    }

    @JavascriptInterface
    public void kefu() {
        // An empty application value sends the user to the login screen. Otherwise a loading
        // indicator is posted to the UI thread and inintkefu fetches the user profile; its
        // callbacks end that indicator.
        if (!trusted) return;
        Log.i("hnq", "js");

        MyApplication application = (MyApplication) ((BaseActivity) mContext)
                .getApplication();
        if (TextUtils.isEmpty(application.getB())) {
            //未登陆跳转登录
            ((BaseActivity) mContext).jumpActivity(Activity_Login.class);

        } else {
            //已登录才打开的客服
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    ((BaseActivity) mContext).showLoading("", true);
                }
            });

            inintkefu();

        }
    }

    @JavascriptInterface
    public void UndergroundPay(String Id){

    }
    //点播视频
    @JavascriptInterface
    public void playVideo(String shareUrl) {
        if (!trusted) return;
        GoodsVideoActivity.startActicity(mContext, shareUrl);
    }
    private void showCoupon(){

    }
    //分享框方法，shop不为空时分享成功后调用接口
    private void showShare(String url, int fenxiangType, String btnString, final String shop) {
        // fenxiangType 1 uses the share_title resource as the title. Type 2 uses btnString and
        // sets no title when it is null, and other values set none. The logo bitmap is decoded
        // from resources on every call.
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (fenxiangType == 1) {
            oks.setTitle(mContext.getString(R.string.share_title));
            Log.e("sashare", "分享文本 " + mContext.getString(R.string.share_title));
            Log.e("sashare", "分享文本详情" + mContext.getString(R.string.share_rmark));
        } else if (fenxiangType == 2) {
            if (btnString != null) oks.setTitle(btnString);
            Log.e("sashare", "分享文本 " + mContext.getString(R.string.share_title));
            Log.e("sashare", "分享文本详情" + mContext.getString(R.string.share_rmark));
        }
        //logo
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ixvazo_logo);
        oks.setImageData(bmp);
        oks.setUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.h("onComplete");
                // TextUtils.isEmpty is true for both null and "", so goods shares from Sharegoods
                // and ShareMark never reach addShopShare.
                if (TextUtils.isEmpty(shop)) {
                    ((BaseActivity) mContext).endLoading();
                } else {
                    RetrofitHelper.getInstance().getService().addShopShare().compose(RxUtil.getHttpMode()).subscribeWith(new NetSubsrciber<Integer>() {
                        @Override
                        public void OnSuccess(Integer integer) {
                            ((BaseActivity) mContext).endLoading();
                            // A result of 1 offers a lottery chance, and confirming the dialog
                            // opens Webactivity on LUCKY_HOST with rightType "1". Any other result
                            // only ends loading.
                            if (integer == 1) {
                                AlertDialogUtils.showDialog(mContext, "恭喜你获得1次抽奖机会，是否立即前往抽奖页面？", new AlertDialogUtils.OnPositiveListener() {
                                    @Override
                                    public void onPostive() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", AppConstant.LUCKY_HOST);
                                        bundle.putString("rightType", "1");
                                        ((BaseActivity) mContext).jumpActivity(Webactivity.class, bundle);
                                    }
                                });
                            }
                        }

                        @Override
                        public void OnFailue(int errorCode, String massage) {
                            ((BaseActivity) mContext).endLoading();
                        }
                    });
                }
            }

            // Error and cancel both end the loading indicator and do nothing else.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.h("onError");
                ((BaseActivity) mContext).endLoading();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.h("onCancel");
                ((BaseActivity) mContext).endLoading();
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * POSTs to api_kefuinfo with a fixed header pair taken from resources and a second header
     * carrying the application value that getToken returns. Both callbacks end the loading
     * indicator started in kefu.
     */
    private void inintkefu() {
        MyApplication application = (MyApplication) ((BaseActivity) mContext)
                .getApplication();
        OkHttpUtils.post()
                .url(((BaseActivity) mContext)
                        .getString(R.string.api_kefuinfo))
                .addHeader(((BaseActivity) mContext)
                        .getString(R.string.api_headersname),
                        ((BaseActivity) mContext)
                                .getString(R.string.api_headers))
                .addHeader(((BaseActivity) mContext)
                        .getString(R.string.api_headersname2), application.getB())

                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        ((BaseActivity) mContext).endLoading();
                        Log.e("saapple", e.toString());
                        Log.e("saapple", "获取用户信息失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        ((BaseActivity) mContext).endLoading();
                        Log.e("saapple", response);

                        try {

                            // A user id of 0 sends the user to login instead of opening the chat.
                            if (application.getUser_id() != 0) {
                                Gson gson = new Gson();
                                // A parse failure or a missing data or userInfo object throws into
                                // the catch below, which only logs, so the chat screen does not
                                // open and no message is shown.
                                UserinfoEnity chatuserinfo = gson.fromJson(response, UserinfoEnity.class);

                                final UserinfoEnity.DataBean myuserData = chatuserinfo.getData();
                                // This is a static SDK setting, so it applies to every later
                                // conversation screen, not just this one.
                                MQConfig.isShowClientAvatar = true;
                                HashMap<String, String> info = new HashMap<String, String>();
                                info.put("name", myuserData.getUserInfo().getMember_nickname());// 用户系统的用户名
                                info.put("avatar", myuserData.getUserInfo().getMember_avator());// 用户系统的头像地址
                                // The nickname and avatar are passed as client info to the
                                // customized conversation activity.
                                Intent intent = new MQIntentBuilder(mContext, CustomizedMQConversationActivity.class).setClientInfo(info).build();
                                // 启动美洽服务
                                mContext.startActivity(intent);
                            } else {
                                Log.e("启动客服失败", "onResponse: ");
                                ((BaseActivity) mContext).jumpActivity(Activity_Login.class);
                            }
                        } catch (Exception e) {
                            Log.e("启动客服失败", "onResponse: ");
                            e.printStackTrace();
                        }
                    }
                });
    }
}
