/*
 * Shows one home-screen guide entry as an icon with a caption and turns a tap into navigation.
 * setDta fills the child views from a HomeGuidesBean and attaches the click listener. On a tap,
 * click picks a destination from the bean's type, and for type 1 also from its caption or link.
 * Type 3 requires a logged-in user. It then fetches the user's profile over the network and opens
 * the customer-service conversation only after that request succeeds.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.bean.HomeGuidesBean;
import com.ixvazo.mall.bean.UserinfoEnity;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.net.WebManager;
import com.ixvazo.mall.ui.mall.live.activity.LiveManActivity;
import com.ixvazo.mall.ui.mall.main.activity.CustomizedMQConversationActivity;
import com.ixvazo.mall.ui.mall.travel.activity.TravelHomeActivity;
import com.ixvazo.mall.ui.mall.web.WebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;

import java.util.HashMap;

public class ItemHomeGuideView extends LinearLayout {
    @BindView(R.id.home_guide_img)
    ImageView mHomeGuideImg;
    @BindView(R.id.home_guide_text)
    TextView mHomeGuideText;

    /**
     * Last bean passed to setDta; click reads it when the view is tapped.
     */
    private HomeGuidesBean mHomeGuidesBean;

    public ItemHomeGuideView(Context context) {
        super(context);
        init();
    }

    public ItemHomeGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHomeGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation has to come before binding, because ButterKnife.bind looks the ids up among the
     * inflated children and throws if a required one is missing.
     */
    private void init() {
        inflate(getContext(), R.layout.item_home_guide, this);
        ButterKnife.bind(this, this);
    }

    public void setDta(HomeGuidesBean homeGuidesBean) {
        mHomeGuidesBean = homeGuidesBean;
        ImageUtils.displayImage(mHomeGuideImg, homeGuidesBean.getIcon());
        mHomeGuideText.setText(homeGuidesBean.getG_name());
        // Each call replaces the previous listener, so the most recently set bean decides where a
        // tap goes.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHomeGuidesBean != null) {
                    click();
                }
            }
        });
    }

    private void click() {
        String name = mHomeGuidesBean.getG_name();
        // Only types 1, 2, 3 and 5 are handled; any other value, such as 4, makes the tap do
        // nothing.
        switch (mHomeGuidesBean.getType()) {
            case 1:
                // Only these two captions are matched, and only exactly; every other type-1 entry
                // goes to its own link.
                switch (name) {
                    case "直播":
                        LiveManActivity.startActivity(getContext());
                        break;
                    case "我要开店":
                        WebActivity.startActivity(getContext(), WebManager.getH5UserStore(), true);
                        break;
                    default:
                        String url = mHomeGuidesBean.getLink();
                        // TextUtils.isEmpty covers both null and "", so an empty link skips the
                        // endsWith test and takes the two-argument call; a link ending in
                        // "mystore" gets the same true flag as the branch above.
                        if (!TextUtils.isEmpty(url)&&url.endsWith("mystore")){
                            WebActivity.startActivity(getContext(), url,true);

                        }else {
                            WebActivity.startActivity(getContext(), url);
                        }
                        break;
                }
                break;
            case 2:
                LiveManActivity.startActivity(getContext());

                break;
            case 3:
                // Proceeds only when checkIsNotLogin returns false; the toast appears before the
                // request starts, so there is feedback while waiting.
                if (!UserManager.checkIsNotLogin(getContext())){
                    ToastUtils.showToast(App.getContext(), "打开客服中...");
                    inintkefu();

                }
                break;
            case 5:
                TravelHomeActivity.startActivity(getContext());
                break;
        }
    }
    /**
     * The conversation starts only in OnSuccess, so a failed request leaves just the toast and two
     * log lines.
     */
    private void inintkefu() {
        RetrofitHelper.getInstance()
                .getService()
                .getUserCenter()
                .compose(RxUtil.<UserinfoEnity.DataBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<UserinfoEnity.DataBean>() {
                    @Override
                    public void OnSuccess(UserinfoEnity.DataBean dataBean) {
                        // This is a static setting on the chat SDK's config, so it also affects
                        // later conversation screens, not only this one.
                        MQConfig.isShowClientAvatar = true;
                        // The "name" and "avatar" keys pass the profile's nickname and avatar to
                        // the conversation through setClientInfo.
                        HashMap<String, String> info = new HashMap<String, String>();
                        info.put("name", dataBean.getUserInfo().getMember_nickname());
                        info.put("avatar", dataBean.getUserInfo().getMember_avator());
                        Intent intent = new MQIntentBuilder(getContext(), CustomizedMQConversationActivity.class).setClientInfo(info).build();
                        getContext().startActivity(intent);


                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        Log.e("saapple", msg);
                        Log.e("saapple", "获取用户信息失败");
                    }
                });
    }

}
