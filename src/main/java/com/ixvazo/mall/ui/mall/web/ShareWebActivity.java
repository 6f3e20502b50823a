/*
 * Shows a web page with a share button in the title bar and decides what that button shares.
 * initData reads the "id" extra into goodsId. When goodsId is empty, showShareUrl shares the page
 * URL with the toolbar title and the app logo. Otherwise getimgurl fetches the goods record,
 * ShareView renders it into a bitmap, and ShareUtils.shareBitmap shares that bitmap. After a
 * completed bitmap share, addShopShare is called, and a result of 1 offers to open the lucky page.
 * An EventBus share event reaches the same goods path, and mAlertDialog is the loading dialog that
 * every end of getimgurl closes.
 */
package com.ixvazo.mall.ui.mall.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.base.BaseWebActivity;
import com.ixvazo.mall.bean.event.EventShareBean;
import com.ixvazo.mall.bean.shopsEnity;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.mall.main.view.ShareView;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享web页面
 */

public class ShareWebActivity extends BaseWebActivity {

    /**
     * Null or empty means a plain URL share. It is written once in initData and read at click time
     * by the title-bar listener and by onWebShareClick.
     */
    String goodsId;
    /**
     * Loading dialog opened by getimgurl. Each way out (request error, missing data, image loaded,
     * image error) dismisses it if it is still showing. A second call overwrites the reference
     * with a new dialog.
     */
    private AlertDialog mAlertDialog;

    @Override
    public void initData() {
        // Read before the listener is attached, so every later click sees the same id.
        goodsId =getIntent().getStringExtra("id");
        mToobarTitleView.setTitleRightImg(R.drawable.ic_title_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(goodsId)){
                    //普通分享
                    showShareUrl();
                }else {

                    getimgurl(goodsId);
                }
            }
        });
    }
    /**
     * Passing a non-empty goodId makes the share button produce a goods bitmap instead of a plain
     * link.
     */
    public static void startActivity(Context mContext, String url,String goodId){
        Intent intent=new Intent(mContext, ShareWebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("id",goodId);
        mContext.startActivity(intent);
    }

    /**
     * No "id" extra is set, so goodsId is null and the share button falls back to showShareUrl.
     */
    public static void startActivity(Context mContext, String url){
        Intent intent=new Intent(mContext, ShareWebActivity.class);
        intent.putExtra("url",url);
        mContext.startActivity(intent);
    }
    @Override
    public String getUrl() {
        // Page address comes from the "url" extra. It is null if the activity was started without
        // it.
        return getIntent().getStringExtra("url");
    }
    private void showShareUrl(){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // The title is whatever the toolbar shows at the moment of the click, so sharing before
        // the title is filled uses the current text.
        oks.setTitle(mToobarTitleView.getCenterTextView().getText().toString());
        Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.mipmap.ixvazo_logo);
        oks.setImageData(bmp);
        oks.setUrl(mUrl);

        // Only a completed share gives feedback. Errors and cancels end silently.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showToast(mContext,"分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(ShareWebActivity.this);
    }

    public void getimgurl(String good_id){
        // The cast requires mContext to be an AppCompatActivity. The dialog stays up until one of
        // the callbacks below dismisses it.
        mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext,"请稍等",false);
        // URL is API_HOST + "shop/v1/goods/" + id, so id "42" requests ".../shop/v1/goods/42". The
        // user token comes from UserManager on every call.
        OkHttpUtils.get()
                .addHeader("user-access-token", "YOUR_USER_ACCESS_TOKEN")
                .addHeader("user-token", UserManager.getToken())
                .url(AppConstant.API_HOST+"shop/v1/goods/"+good_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        if (mAlertDialog!=null&&mAlertDialog.isShowing()){
                            mAlertDialog.dismiss();
                        };
                        ToastUtils.showToast(mContext,"分享失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The whole body is parsed with Gson. The goods record is then taken from
                        // its data field.
                        shopsEnity mshopsEnity = new Gson().fromJson(response, shopsEnity.class);
                        shopsEnity.DataBean mdata = mshopsEnity.getData();
                        if (mdata == null) {
                            // The server has no such goods (code 404, no data): same as a failed request.
                            onError(null, null, id);
                            return;
                        }
                        // ShareView loads the goods image on its own time. The result arrives
                        // through exactly one of loadFinsh or loadError.
                        ShareView shareView = new ShareView(mContext);
                        shareView.setData(mdata, new ShareView.ImgLoadListener() {
                            @Override
                            public void loadFinsh(Bitmap bitmap) {
                                //图片加载完成执行shar方法
                                if (mAlertDialog!=null&&mAlertDialog.isShowing()){
                                    mAlertDialog.dismiss();
                                };
                                // Sharing starts only after the dialog is closed, so the
                                // permission prompt and share panel are not covered by it.
                                ShareUtils.shareBitmap((AppCompatActivity)mContext, bitmap, new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        // Runs only after the platform reports completion. The
                                        // server is told about the share and answers with an
                                        // Integer.
                                        RetrofitHelper.getInstance().getService().addShopShare().compose(RxUtil.getHttpMode())
                                                .subscribeWith(new NetSubsrciber<Integer>() {
                                                    @Override
                                                    public void OnSuccess(Integer integer) {
                                                        // Only the value 1 leads to the lottery prompt. Any
                                                        // other value does nothing.
                                                        if (integer == 1) {
                                                            //表示获取了一次抽奖机会
                                                            AlertDialogUtils.showDialog(ShareWebActivity.this, "恭喜你获得1次抽奖机会，是否立即前往抽奖页面？"
                                                                    , new AlertDialogUtils.OnPositiveListener() {
                                                                        @Override
                                                                        public void onPostive() {
                                                                            Bundle bundle=new Bundle();
                                                                            bundle.putString("url", AppConstant.LUCKY_HOST);
                                                                            bundle.putString("rightType","1");
                                                                            // Opens the lucky page in WebActivity with
                                                                            // LUCKY_HOST as its address.
                                                                            WebActivity.startActivity(mContext, AppConstant.LUCKY_HOST);
                                                                        }
                                                                    });
                                                        }
                                                    }

                                                    // A failed report is ignored, and the user has
                                                    // already seen the share succeed.
                                                    @Override
                                                    public void OnFailue(int code, String msg) {


                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {

                                    }
                                });
                            }

                            @Override
                            public void loadError() {
                                if (mAlertDialog!=null&&mAlertDialog.isShowing()){
                                    mAlertDialog.dismiss();
                                };
                                ToastUtils.showToast(mContext,"分享失败");
                            }
                        });

                    }
                });

    }
    /**
     * Delivered on the main thread because getimgurl shows a dialog and builds views. Pages opened
     * without a goods id ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebShareClick(EventShareBean data) {
        //分享调用
        if (!TextUtils.isEmpty(goodsId)) {
            getimgurl(goodsId);
        }
    }

}
