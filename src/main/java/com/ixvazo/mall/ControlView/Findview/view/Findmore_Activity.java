/*
 * Detail screen for one discovery item, with sharing, comments and likes. onCreate wires the
 * views, then reads find_id, position and title from the intent extras and posts for the first
 * page of comments. The response fills mdata and sets the goods id or hides the shopping button.
 * It also shows comment and like counts, tints the like icon, loads the item's web page, builds
 * the comment popup and attaches the like toggle. Sharing reads mdata and the application's shop
 * id, so before the response arrives it falls back to a bundled logo image.
 */
package com.ixvazo.mall.ControlView.Findview.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xrichtext.ImageLoader;
import cn.droidlover.xrichtext.XRichText;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.ixvazo.mall.ControlView.Findview.model.UILKit;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.FindPinlunEntity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Findmore_Activity extends BaseActivity {


    private XRichText mrichText;
    private String titel;
    private AgentWeb aAgentWeb;
    private int find_id;
    private TextView rech_text;
    private LinearLayout web;
    /**
     * Stays 0 until the comments response supplies a goods id, so the shopping tap sends 0 before
     * that.
     */
    private int good_id;
    private TextView shopping;
    private ImageView fenxiang;
    private TextView pinglun_number;
    private TextView dianzan_number;
    private ImageView btn_select_dianzan;
    /**
     * Created only inside the comments response, together with the click listener that shows it.
     */
    private SelectParamPopupWindow mPopupWindow;
    private ImageView mBtnSelectParam;
    private View mRootView;
    /**
     * Local like state. The toggle flips it at once, without waiting for the server.
     */
    private boolean isLike = false;
    /**
     * Local like count, seeded from the response and adjusted by each toggle tap.
     */
    private int dianzan;
    /**
     * Assigned in initrec; showShare, initpinglun and dianzan all read it.
     */
    private MyApplication app;
    /**
     * Null until the comments response arrives; showShare checks it before use.
     */
    private FindPinlunEntity.DataBean mdata;
    private ImageView detail_page_image;
    private String gettext;
    private int mposition;


    @Override
    @RequiresApi(api = 23)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findmore);

        // initview runs first so that the views exist before initrec starts the request whose
        // callback fills them.
        initview();
        initrec();
    }

    @Override
    protected int statusBarType() {
        return 3;
    }


    /**
     * 跳转到h5商品详情页
     */
    private void jumpurl(int good_id) {
        String url = getString(R.string.h5_goods);

        // The goods id is appended directly to the base address, so good_id 42 becomes base +
        // "42".
        url = url + good_id;

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("good_id", good_id);
        // Passes both the full address and the raw id to Webactivity.
        jumpActivity(Webactivity.class, bundle);
    }

    /**
     * 初始化
     */
    private void initview() {
        web = findViewById(R.id.web);
        btn_select_dianzan = findViewById(R.id.btn_select_dianzan);
        pinglun_number = findViewById(R.id.pinglun_number);
        dianzan_number = findViewById(R.id.dianzan_number);
        mBtnSelectParam = findViewById(R.id.btn_select_pinglun);
        fenxiang = findViewById(R.id.fenxiang);
        shopping = findViewById(R.id.shopping);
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
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(titel);
        Log.e("sashare", "分享文本 " + getString(R.string.share_title));
        Log.e("sashare", "分享文本详情" + getString(R.string.share_rmark));

        // The image comes from the response when one is present. Otherwise the bundled logo bitmap
        // is shared.
        if(mdata != null && mdata.getContent() != null && mdata.getContent().getSimg() != null){
            oks.setImageUrl(mdata.getContent().getSimg());
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ixvazo_logo);
            oks.setImageData(bmp);
        }
        String url = getString(R.string.h5_faxian);
        // The share link is the base address + find_id + "&" + shop id. For example, find_id 7 and
        // shop id 3 give base + "7&3".
        url = url + find_id + "&" + app.getShopid();

        oks.setUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // All three share outcomes call endLoading; only success and error also show a
                // message.
                endLoading();
                showDialogMsg("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                endLoading();
                showDialogMsg("分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                endLoading();
            }
        });
        oks.show(this);
    }

    /**
     * Runs only from the comments response, so the item's web content loads after the comments
     * arrive. If building the AgentWeb throws, the failure is logged and the web area stays empty.
     */
    private void intiAgentWeb() {
        try {
            String url = getString(R.string.api_find_url) + find_id;
            // The -1, -1 parameters are MATCH_PARENT, so the web view fills the container in both
            // directions.
            aAgentWeb=  AgentWeb.with(this)
                    .setAgentWebParent(web,new LinearLayout.LayoutParams(-1,-1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }catch (Exception e){
            Log.e("safaxian", "发现网页加载失败", e);
        }
    }

    /**
     * 初始化评论
     */
    private void initpinglun(int find_id) {

        // The second header carries app.getB() when it is set, or an empty string when it is not.
        String like = "";
        if (app.getB() != null) {
            like = app.getB();
        }
        // Always asks for page 1 with a limit of 10. This screen requests no further pages.
        OkHttpUtils.post().addHeader(getString(R.string.api_headersname), getString(R.string.api_headers))
                .addHeader(getString(R.string.api_headersname2), like)
                .url(getString(R.string.api_findpinlun_list))
                .addParams("find_id", String.valueOf(find_id))
                .addParams("page", "1")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("sapinglun", "发现评论获取失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {

                        FindPinlunEntity findPinlunEntity = new Gson().fromJson(response, FindPinlunEntity.class);
                        mdata = findPinlunEntity.getData();
                        try {
                            // A null or empty goods list throws here and is caught, which hides
                            // the shopping button just as a goods id of 0 does.
                            if (mdata.getGoods().get(0).getGoods_id() != 0) {
                                good_id = mdata.getGoods().get(0).getGoods_id();
                            } else {
                                shopping.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            shopping.setVisibility(View.INVISIBLE);
                        }


                        // Kept in its own try so that a failure in the counts does not stop the
                        // like state, the web page or the popup from being set up.
                        try {

                            pinglun_number.setText("" + mdata.getComments_num());
                            dianzan = mdata.getContent().getLike();
                            dianzan_number.setText("" + dianzan);
                        }catch (Exception e){
                            Log.e("sa点赞数量", "点赞数量和评论数量初始化失败 ");
                        }
                        // Each link is null-checked, so a missing content object leaves isLike
                        // false and the icon grey.
                        isLike = mdata != null && mdata.getContent() != null && mdata.getContent().isIsLike();

                        if (isLike) {
                            btn_select_dianzan.setColorFilter(Color.parseColor("#FF5C5C"));
                        } else {
                            btn_select_dianzan.setColorFilter(Color.parseColor("#7f7f7f"));
                        }
                        intiAgentWeb();
                        // The popup receives the parsed data and this item's id. A new popup is
                        // built on every response.
                        mPopupWindow = new SelectParamPopupWindow(Findmore_Activity.this, mdata, find_id);
                        mPopupWindow.setOnCancelListener(new SelectParamPopupWindow.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                        // The comment and like buttons get their listeners only here, so taps
                        // before the response do nothing.
                        mBtnSelectParam.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupWindow.showPop(mRootView);
                            }
                        });

                        btn_select_dianzan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The toggle updates the screen before the server call. A count of
                                // 5 while liked drops to 4 with a grey icon, and a second tap
                                // brings it back to 5 with a red icon. The count never goes below
                                // 0.
                                if (isLike) {
                                    if (dianzan > 0) {
                                        dianzan = dianzan - 1;
                                        dianzan_number.setText("" + dianzan);
                                    }

                                    isLike = false;
                                    btn_select_dianzan.setColorFilter(Color.parseColor("#7f7f7f"));

                                    // Both branches call dianzan with action 1 and this item's id.
                                    // The server reply never changes the local count or tint.
                                    dianzan(1, find_id);
                                } else {

                                    dianzan = dianzan + 1;
                                    dianzan_number.setText("" + dianzan);

                                    isLike = true;
                                    btn_select_dianzan.setColorFilter(Color.parseColor("#FF5C5C"));

                                    dianzan(1, find_id);
                                }
                            }
                        });
                        Log.e("saxinping", response);
                    }
                });

    }

    /**
     * 点赞
     */
    private void dianzan(int action, int content_id) {

        // The request is sent only when app.getB() is set. Otherwise the login screen opens and
        // this activity finishes, so the local toggle just shown is dropped with it.
        if (app.getB() != null) {

            Log.e("sa点赞", "取消ID" + content_id);
            OkHttpUtils.post().addHeader(getString(R.string.api_headersname), getString(R.string.api_headers))
                    .addHeader(getString(R.string.api_headersname2), app.getB())
                    .url(getString(R.string.api_dianzan))
                    .addParams("type", String.valueOf(action))
                    .addParams("content_id", String.valueOf(content_id))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "发现获取失败");
                        }

                        @Override
                        public void onResponse(Call call, String response) {

                            Log.e("saxinping", response);

                            Log.e("点赞成功", "onResponse: ");
                            try {

                                Log.e("sagoods", "新品个数");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {

            jumpActivity(Activity_Login.class);
            finish();
        }

    }

    private void initrec() {

        app = (MyApplication) getApplication();

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();
        assert bundle != null;

        // getInt returns 0 for a missing key, so an intent without find_id requests item 0.
        find_id = bundle.getInt("find_id");
        mposition = bundle.getInt("position");
        // getString returns null for a missing key, and that null then reaches the title bar and
        // the share title.
        titel = bundle.getString("titel");

        Log.e("发现点击事件", "666666" + find_id);
        Log.e("发现点击事件", "555555" + mposition);

        // A failure while setting up the title bar is logged, and the comment request still goes
        // out.
        try {
            initTitleBar1(null, R.mipmap.ic_fanhui1, titel, null, 0);
        } catch (Exception e) {
            Log.e("safaxian", "发现富文本获取失败！");
        }
        initpinglun(find_id);


    }

    /**
     * Sets up an XRichText to consume link taps and to align and size its images. Images are
     * fetched through the UILKit loader, and the text is then applied.
     */
    private void addrich(XRichText rech_text, String text) {
        rech_text.callback(new XRichText.BaseClickCallback() {
            @Override
            public boolean onLinkClick(String url) {
                return true;
            }

            @Override
            public void onImageClick(List<String> urlList, int position) {
                super.onImageClick(urlList, position);
            }

            @Override
            public void onFix(XRichText.ImageHolder holder) {
                super.onFix(holder);
                // 按位置轮流左、中、右对齐图片
                if (holder.getPosition() % 3 == 0) {
                    holder.setStyle(XRichText.Style.LEFT);
                } else if (holder.getPosition() % 3 == 1) {
                    holder.setStyle(XRichText.Style.CENTER);
                } else {
                    holder.setStyle(XRichText.Style.RIGHT);
                }
                // Every image gets a fixed size of 550 by 400, whatever its source dimensions.
                // Position 4 gives 4 % 3 = 1, so that image is centered.
                holder.setWidth(550);
                holder.setHeight(400);
            }
        }).imageDownloader(new ImageLoader() {
            @Override
            public Bitmap getBitmap(String url) throws IOException {
                // Loads synchronously and hands the bitmap straight back to XRichText.
                return UILKit.getLoader().loadImageSync(url);
            }
        }).text(text);
    }
}
