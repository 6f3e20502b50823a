/*
 * Shows one article's detail screen. initrec reads find_id and titel from the "key" bundle and
 * starts the comments request, initview finds the views and wires the share and shopping buttons,
 * and intiAgentWeb loads the article page. The comments response fills the shared fields mdata,
 * good_id, dianzan and isLike, and only then installs the comment-popup and like handlers, so
 * those two buttons do nothing until it arrives or if the request fails. Sharing uses mdata's
 * image once it is loaded, otherwise the bundled logo.
 */
package com.ixvazo.mall.ui.mall.find.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.FindPinlunEntity;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.old.SelectParamPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class Findmore_Activity extends BaseActivity {

    private AgentWeb mAgentWeb;
    private LinearLayout web;

    private ImageView detail_page_image;
    private TextView rech_text;
    private String gettext;
    private String titel;
    /**
     * Article id that keys the web page URL, the share link, the comments request and the like
     * request.
     */
    private int find_id;
    private int mposition;
    private TextView dianzan_number;
    /**
     * Like count shown in dianzan_number; the server value replaces it on load, and it is then
     * changed on the device as the user taps.
     */
    private int dianzan;
    /**
     * Starts false and is replaced by the server's value when comments load.
     */
    private boolean isLike=false;
    /**
     * Stays 0 until the comments response supplies a nonzero goods id; the shopping button sends
     * whatever value it holds.
     */
    private int good_id;
    private SelectParamPopupWindow mPopupWindow;
    private View mRootView;

    private ImageView mBtnSelectParam;
    private ImageView btn_select_dianzan;
    private ImageView fenxiang;

    private TextView pinglun_number,shopping;
    /**
     * Null until the comments response arrives; showShare checks this before using its image.
     */
    private FindPinlunEntity.DataBean mdata;

    @Override
    protected int getLayout() {
        return R.layout.activity_findmore;
    }

    /**
     * The caller's bundle must hold find_id, position and titel; it travels under "key", which
     * initrec reads back.
     */
    public static void startActivity(Context mContext, Bundle mBundle) {
        Intent intent = new Intent(mContext, Findmore_Activity.class);
        intent.putExtra("key", mBundle);
        mContext.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "文章详情";
    }


    @Override
    protected void initViewAndData() {
        // initrec starts the request before initview runs, and the response callback uses views
        // that initview finds.
        initrec();
        initview();
        intiAgentWeb();
    }

    private void jumpurl(int good_id) {

        // The goods id is appended directly to the base, so id 25 gives the base followed by 25.
        String url= WebManager.getH5GoodsDetail();
        url=url+good_id;
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        bundle.putInt("good_id",good_id);

        ShareWebActivity.startActivity(mContext, url, ""+good_id);

    }

    private void initview() {
        web = (LinearLayout) findViewById(R.id.web);
        btn_select_dianzan= (ImageView) findViewById(R.id.btn_select_dianzan);
        pinglun_number= (TextView) findViewById(R.id.pinglun_number);
        dianzan_number= (TextView) findViewById(R.id.dianzan_number);
        mBtnSelectParam= (ImageView) findViewById(R.id.btn_select_pinglun);
        fenxiang= (ImageView) findViewById(R.id.fenxiang);
        shopping= (TextView) findViewById(R.id.shopping);

        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpurl(good_id);
            }
        });

        // First child of the content frame, used as the anchor when the comment popup is shown.
        mRootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

    }


    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(titel);
        String url;
        // A remote image is used only when mdata, its content and simg are all present; otherwise
        // the logo resource is decoded to a bitmap.
        if(mdata!=null&&mdata.getContent()!=null&&mdata.getContent().getSimg()!=null){
            oks.setImageUrl(mdata.getContent().getSimg());
        }else {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ixvazo_logo);
            oks.setImageData(bmp);
        }
        // With find_id 7 the link becomes WAP_HOST followed by ?find_id=7.
        url = AppConstant.WAP_HOST + "?find_id=";
        if (UserManager.getUser() != null) {
           UserManager.getUser().getShop_id();
        }
        url = url + find_id ;
        oks.setUrl(url);

        // The result callbacks only show a toast, and cancelling does nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform arg0, int arg1) {
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                ToastUtils.showToast(mContext, "分享成功");
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtils.showToast(mContext, "分享失败");

            }
        });

        oks.show(this);
    }

    /**
     * The page URL is the H5 find base plus find_id. Any exception while building the web view is
     * logged, and the screen still opens without the page.
     */
    private void intiAgentWeb() {

        try {
            String mWeb = WebManager.getH5Find();
            // The article id is appended to the H5 find base in the same way as the goods URL.
            mWeb = mWeb + find_id;
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(web,new LinearLayout.LayoutParams(-1,-1))//传入AgentWeb的父控件。
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(mWeb);
        } catch (Exception e) {
            Log.e("safaxian", "发现网页加载失败", e);
        }
    }



/**
 * Fetches the first page of comments, ten at most, for this article. Errors are ignored, which
 * leaves the counts, popup and like button unset.
 */
private void initpinglun(final int find_id){


    OkHttpUtils
            .post()
            .addHeader("user-access-token", "YOUR_USER_ACCESS_TOKEN")
            .addHeader("user-token", UserManager.getToken())
            .url(AppConstant.API_HOST + "shop/v1/getFindComment")
            .addParams("find_id", String.valueOf(find_id))
            .addParams("page", "1")
            .addParams("limit", "10")
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    FindPinlunEntity findPinlunEntity=new Gson().fromJson(response,FindPinlunEntity.class);
                    // An empty or unparsable body, or one without data or content, stops here
                    // before any view changes.
                    mdata = findPinlunEntity != null ? findPinlunEntity.getData() : null;
                    if (mdata == null || mdata.getContent() == null) {
                        return;
                    }
                    try {
                        // A null or empty goods list throws on get(0) and is caught; that case and
                        // a zero id both hide the shopping button, and INVISIBLE keeps its space
                        // in the layout.
                        if(mdata.getGoods().get(0).getGoods_id()!=0) {
                            good_id = mdata.getGoods().get(0).getGoods_id();
                        }else {
                            shopping.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e){
                        shopping.setVisibility(View.INVISIBLE);
                    }

                    try {
                        // Counts are set inside try so that a failure is only logged and the rest
                        // of the setup still runs.
                        pinglun_number.setText(""+mdata.getComments_num());
                        dianzan = mdata.getContent().getLike();
                        dianzan_number.setText(""+dianzan);

                    }catch (Exception e){
                        Log.e("sa点赞数量","点赞数量和评论数量初始化失败 ");
                    }

                    isLike = mdata.getContent().isIsLike();
                    // Red tint marks liked and grey marks not liked, and the like handler below
                    // toggles the same two colours.
                    if(isLike){
                        btn_select_dianzan.setColorFilter(Color.parseColor("#FF5C5C"));
                    }else{
                        btn_select_dianzan.setColorFilter(Color.parseColor("#7f7f7f"));
                    }



                    // The popup gets the loaded data and the article id, and the click handler
                    // below only shows it at mRootView.
                    mPopupWindow = new SelectParamPopupWindow(Findmore_Activity.this,mdata,find_id);

                    mPopupWindow.setOnCancelListener(new SelectParamPopupWindow.OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }

                    });

                    mBtnSelectParam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopupWindow.showPop(mRootView);
                        }
                    });

                    btn_select_dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Runs only when checkIsNotLogin returns false.
                            if(!UserManager.checkIsNotLogin(mContext)){



                                // With the count at 5, a liked tap shows 4 and turns grey, and an
                                // unliked tap shows 6 and turns red; the count never drops below
                                // 0.
                                if(isLike){
                                    if(dianzan>0) {
                                        dianzan = dianzan-1;
                                        dianzan_number.setText(""+dianzan);
                                    }
                                    isLike= false;
                                    btn_select_dianzan.setColorFilter(Color.parseColor("#7f7f7f"));
                                    dianzan(1,find_id);

                                }else{
                                    dianzan =dianzan+ 1;
                                    dianzan_number.setText(""+dianzan);
                                    isLike= true;
                                    btn_select_dianzan.setColorFilter(Color.parseColor("#FF5C5C"));
                                    dianzan(1,find_id);

                                }
                            }

                        }
                    });
                }
            });
}
    /**
     * Posts the type and the article id as content_id and shows a toast for the result. The
     * displayed count and tint are not rolled back on error.
     */
    private void dianzan(int type, int find_id) {
        if(!UserManager.checkIsNotLogin(mContext)) {


            OkHttpUtils
                    .post()
                    .addHeader("user-access-token", "YOUR_USER_ACCESS_TOKEN")
                    .addHeader("user-token", UserManager.getToken())
                    .url(AppConstant.API_HOST + "shop/v1/setLike")
                    .addParams("type", String.valueOf(type))
                    .addParams("content_id", String.valueOf(find_id))
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast(mContext,"点赞失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ToastUtils.showToast(mContext,"点赞成功");

                        }
                    });
        }
    }
    /**
     * Missing ints in the bundle read as 0. The toolbar title is set from titel before the
     * comments request starts.
     */
    private void initrec() {
        Bundle bundle = getIntent().getBundleExtra("key");
        assert bundle != null;

        find_id= bundle.getInt("find_id");
        mposition= bundle.getInt("position");
        titel=bundle.getString("titel");
        mToobarTitleView.setTitleText(titel);
        initpinglun(find_id);
    }
}
