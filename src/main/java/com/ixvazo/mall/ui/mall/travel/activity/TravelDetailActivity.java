/*
 * Shows the detail page of one travel activity: a banner with video, an info block, a comment
 * preview, an HTML description in a WebView, and a sign-up button. initSomeData reads the item id
 * and builds the fading title bar, getData asks TravelDetailPresenter for the detail, and the
 * presenter calls back into showTravelDetail, which fills the sub-views, creates the WebView and
 * sets the button state. The share button shows a loading dialog in mAlertDialog and requests
 * share data. The getShareSuccess and getShareFailed callbacks, and the bitmap callbacks below
 * them, dismiss that dialog. An EventBus payment-finished event closes the screen.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.TravelDetailBean;
import com.ixvazo.mall.bean.TravelShareBean;
import com.ixvazo.mall.bean.event.EventTravelPayFinish;
import com.ixvazo.mall.contract.travel.TravelDetailContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.travel.TravelDetailPresenter;
import com.ixvazo.mall.ui.mall.travel.view.TravelDetailBannerView;
import com.ixvazo.mall.ui.mall.travel.view.TravelDetailCommentsView;
import com.ixvazo.mall.ui.mall.travel.view.TravelDetailInfoView;
import com.ixvazo.mall.ui.mall.travel.view.TravelShareView;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.MyNestedScrollView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.L;

import view.ToolBarTitleView;

public class TravelDetailActivity extends MvpBaseActivity<TravelDetailPresenter> implements TravelDetailContract.View {
    @BindView(R.id.item_banner_view)
    TravelDetailBannerView mItemBanner;
    @BindView(R.id.item_info)
    TravelDetailInfoView mItemInfo;
    @BindView(R.id.item_comments)
    TravelDetailCommentsView mItemComments;
    @BindView(R.id.item_web_container)
    FrameLayout mItemWebContainer;
    @BindView(R.id.item_scrollview)
    MyNestedScrollView mItemScrollview;
    @BindView(R.id.item_toolbar_view)
    ToolBarTitleView mItemToolbarView;
    /**
     * Created in code only when showTravelDetail runs, so it stays null until detail data arrives.
     * onDestroy relies on that null check.
     */
    private WebView mWebView;
    @BindView(R.id.green_view)
    View mGreenView;
    @BindView(R.id.alpha_view)
    View mAlphaView;
    @BindView(R.id.item_black_title_layout)
    RelativeLayout mItemBlackTitleLayout;
    @BindView(R.id.item_go_apply)
    TextView mItemGoApply;
    /**
     * Starts as the id from the Intent, then is replaced with the id returned by the server. It is
     * used for the share request and the apply screen.
     */
    String itemId;
    /**
     * The loading dialog opened when sharing starts. Every share outcome checks that it is
     * non-null and showing before dismissing it.
     */
    private AlertDialog mAlertDialog;

    /**
     * The key "item_id" must match the one read in initSomeData.
     */
    public static void startActivity(Context mContext, String item_id) {
        Intent mIntent = new Intent(mContext, TravelDetailActivity.class);
        mIntent.putExtra("item_id", item_id);
        mContext.startActivity(mIntent);
    }


    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_travel_detail_layout;
    }

    @Override
    protected void getData() {
        // Relies on itemId having already been read from the Intent in initSomeData.
        mPresenter.getTravelDetail(itemId);
    }

    @Override
    protected void initSomeData() {
        itemId = getIntent().getStringExtra("item_id");
        setShowLoading(true);
        initTitleBar();
    }

    private void initTitleBar() {
        // The two status-bar overlay views are shown only from KitKat onward and removed from
        // layout on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mGreenView.setVisibility(View.VISIBLE);
            mAlphaView.setVisibility(View.VISIBLE);
        } else {
            mGreenView.setVisibility(View.GONE);
            mAlphaView.setVisibility(View.GONE);
        }
        // The toolbar and green bar start fully transparent, so only the black title layout is
        // visible until the user scrolls.
        mItemToolbarView.setAlpha(0);
        mGreenView.setAlpha(0);
        mItemToolbarView.setTitleBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mItemToolbarView.setTitleText("活动详情");

        mItemScrollview.setOnScrollListener(new MyNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                L.dm("scrollY ---->" + scrollY);
                // The toolbar fades in linearly over the first 500 px of scroll. scrollY 0 gives
                // offset 1 - 1 = 0, scrollY 250 gives 1 - 0.5 = 0.5, and from scrollY 500 the
                // ratio becomes 0 or negative and is clamped, so offset is 1.
                float headerBarOffsetY = 500.0f;

                float offset = 1 - Math.max((headerBarOffsetY - scrollY) / headerBarOffsetY, 0f);
                mItemToolbarView.setAlpha(offset);
                mGreenView.setAlpha(offset);
                // The black title layout uses the inverse alpha, so the two headers cross-fade and
                // their alphas always sum to 1.
                mItemBlackTitleLayout.setAlpha(1.0f - offset);
                // Offset is exactly 1.0 only once scrollY reaches 500 or more. At that point the
                // banner has scrolled out of view and its video is paused.
                if (offset == 1.0f) {
                    mItemBanner.pauseVideo();
                }
            }
        });
    }

    private void initWebView(String url) {
        // The WebView is inserted at index 0 of the container, so any other children of the
        // container draw above it. JavaScript is enabled and text zoom is fixed at 100% so system
        // font scaling does not change the page.
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setTextZoom(100);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mItemWebContainer.addView(mWebView, 0);
        mWebView.loadUrl(url);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected TravelDetailPresenter bindPresenter() {
        return new TravelDetailPresenter();
    }

    @Override
    public void showTravelDetail(TravelDetailBean mDetailBean) {
        // Replaces the Intent id with the server's id so that later share and apply actions use
        // the id the server returned.
        itemId = mDetailBean.getId();
        mItemBanner.setData(mDetailBean);
        mItemInfo.setData(mDetailBean);
        mItemComments.setData(mDetailBean.getComment(), mDetailBean.getId());
        initWebView(mDetailBean.getContent_url());
        // Signup status 0 means not started, 1 means open and 2 means ended. Any other value
        // leaves the button's text and enabled state as they were in the layout.
        switch (mDetailBean.getSignup_status()) {
            case 0:
                mItemGoApply.setText("报名未开始");
                mItemGoApply.setEnabled(false);
                break;
            case 1:
                mItemGoApply.setText("我要报名");
                mItemGoApply.setEnabled(true);
                break;
            case 2:
                mItemGoApply.setText("报名结束");
                mItemGoApply.setEnabled(false);
                break;
        }
        //报名是否已满员
        if (mDetailBean.getIs_fill() == 1) {
            mItemGoApply.setText("报名已满员");
            mItemGoApply.setEnabled(false);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        /**
         * Returning true tells the WebView the host handled the navigation, and nothing is loaded,
         * so link taps inside the description do not navigate. This overload is only called on API
         * 24 and later.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return true;
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // makeMeasureSpec(0, 0) is size 0 with mode UNSPECIFIED, so measure() lets the WebView
            // report its full content height.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    0);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    0);
            mWebView.measure(w, h);
            // The loading state is cleared 200 ms after the page finishes, not immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setShowLoading(false);
                }
            }, 200);
        }
    }

    @Override
    public void getShareSuccess(TravelShareBean shareBean) {
        // The share image is rendered off-screen by TravelShareView. The loading dialog stays up
        // until the bitmap either loads or fails.
        TravelShareView travelShareView = new TravelShareView(mContext);
        travelShareView.setData(shareBean, new TravelShareView.ImgLoadListener() {
            @Override
            public void loadFinish(Bitmap bitmap) {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                ShareUtils.shareBitmap((AppCompatActivity) mContext, bitmap, null);
            }

            @Override
            public void loadError() {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                ToastUtils.showToast(mContext, "分享失败");
            }
        });
    }

    @Override
    public void getShareFailed() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        ToastUtils.showToast(mContext, "分享失败");
    }

    @OnClick({R.id.item_go_apply,R.id.item_kefu,R.id.title_black_back, R.id.title_black_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //客服
            case R.id.item_kefu:
                // The customer service view opens only when checkIsNotLogin returns false.
                // Otherwise UserManager handles the not-logged-in case.
                if (!UserManager.checkIsNotLogin(mContext))
                    UserManager.inintkefu(mContext);
                break;
            //返回
            case R.id.title_black_back:
                finish();
                break;
            //分享
            case R.id.title_black_right:
                // The dialog is stored so the asynchronous share callbacks can dismiss it. The
                // false argument is passed through to AlertDialogUtils.showLoding unchanged.
                mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext, "分享中", false);
                mPresenter.getShareData(itemId);
                break;

            //我要报名
            case R.id.item_go_apply:
                if (!UserManager.checkIsNotLogin(mContext)) {
                    TravelApplyEditActivity.startActivity(mContext, itemId);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The banner gets the back press first. The activity closes only if the banner reports it
        // did not consume it.
        if (!mItemBanner.onBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mItemBanner.pauseVideo();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the container is cleared and before super.onDestroy. It
        // may be null if the detail never loaded.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        mItemWebContainer.removeAllViews();
        mItemBanner.releaseVideo();
        super.onDestroy();
    }

    @Override
    public boolean isRegistEventBus() {
        // Opting in here is what makes the base class deliver onPaySuccessFinish events.
        return true;
    }

    /**
     * Runs on the main thread. Any travel payment-finished event closes this detail page so the
     * user does not return to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessFinish(EventTravelPayFinish mPayFinish) {
        finish();
    }
}
