/*
 * Renders a home-page card for the first live-stream entry of a HomeLiveBean, plus a row of three
 * ad cards, and turns taps on those views into navigation. setData stores the bean in
 * mHomeLiveBean and fills the status label, GIF, cover and ad images from it. onViewClicked later
 * reads that same stored bean, so a tap always acts on whatever data was set last. Every
 * constructor calls init, so the bound fields are ready before setData can run.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.HomeADBean;
import com.ixvazo.mall.bean.HomeLiveBean;
import com.ixvazo.mall.ui.mall.live.activity.LiveActivity;
import com.ixvazo.mall.ui.mall.live.activity.LiveBackActivity;
import com.ixvazo.mall.ui.mall.web.ShareWebActivity;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.shadowlayoutlib.ShadowRelativeLayout;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LiveView extends LinearLayout {

    @BindView(R.id.home_live_img)
    ImageView mHomeLiveImg;
    @BindView(R.id.home_live_type)
    TextView mHomeLiveType;
    @BindView(R.id.home_live_gif)
    GifImageView mHomeLiveGif;
    @BindView(R.id.home_live_ad1)
    CardView mHomeLiveAd1;
    @BindView(R.id.home_live_ad2)
    CardView mHomeLiveAd2;
    @BindView(R.id.home_live_ad3)
    CardView mHomeLiveAd3;
    @BindView(R.id.home_live)
    ShadowRelativeLayout mHomeLive;
    @BindView(R.id.home_live_ad1_img)
    ImageView mHomeLiveAd1Img;
    @BindView(R.id.home_live_ad2_img)
    ImageView mHomeLiveAd2Img;
    @BindView(R.id.home_live_ad3_img)
    ImageView mHomeLiveAd3Img;
    /**
     * Holds the last bean passed to setData, including null; onViewClicked does nothing while it
     * is null.
     */
    private HomeLiveBean mHomeLiveBean;

    public LiveView(Context context) {
        super(context);
        init();
    }

    public LiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this LinearLayout itself and then binds the annotated fields.
     * Binding must come after inflation, because the ids are looked up among the inflated
     * children.
     */
    private void init() {
        inflate(getContext(), R.layout.view_live, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A null bean changes no view but still clears mHomeLiveBean. Only the first list entry is
     * shown. Statuses 1, 2 and 4 choose the label and GIF visibility; any other status keeps the
     * label and GIF from the previous call, while the cover still updates.
     */
    public void setData(HomeLiveBean liveBean) {
        mHomeLiveBean = liveBean;
        if (liveBean != null) {
            if (liveBean.getList() != null && liveBean.getList().size() > 0) {
                mHomeLive.setVisibility(VISIBLE);
                HomeLiveBean.LiveBean bean = liveBean.getList().get(0);
                if (bean.getStatus() == 1) {
                    mHomeLiveType.setText("预告");
                    mHomeLiveGif.setVisibility(GONE);
                } else if (bean.getStatus() == 2) {
                    mHomeLiveType.setText("直播中");
                    mHomeLiveGif.setVisibility(VISIBLE);
                    // The cast assumes the GIF view already holds a GifDrawable. A loop count of 0
                    // makes it repeat without end.
                    GifDrawable gifDrawable = (GifDrawable) mHomeLiveGif.getDrawable();
                    gifDrawable.setLoopCount(0);
                    gifDrawable.start();
                } else if (bean.getStatus() == 4) {
                    mHomeLiveType.setText("回看");
                    mHomeLiveGif.setVisibility(GONE);
                }
                ImageUtils.displayImage(mHomeLiveImg, bean.getCover_img());
            } else {
                mHomeLive.setVisibility(GONE);
            }
            // The ad row needs at least three groups. The loop checks every group, not only the
            // first three, and a single null or empty group hides all three cards and leaves
            // setData. Example: with four groups and the fourth empty, the row is hidden even
            // though groups 0 to 2 have images.
            if (liveBean.getAd() != null && liveBean.getAd().size() >= 3) {
                for (List<HomeADBean> ad : liveBean.getAd()) {
                    if (ad == null || ad.size() == 0) {
                        mHomeLiveAd1.setVisibility(GONE);
                        mHomeLiveAd2.setVisibility(GONE);
                        mHomeLiveAd3.setVisibility(GONE);
                        return;
                    }
                }
                // Each card shows the ad_code image of the first item in the group with the same
                // index. Groups past index 2 are never drawn.
                mHomeLiveAd1.setVisibility(VISIBLE);
                mHomeLiveAd2.setVisibility(VISIBLE);
                mHomeLiveAd3.setVisibility(VISIBLE);
                List<HomeADBean> ad = liveBean.getAd().get(0);
                if (ad != null && ad.size() > 0) {
                    ImageUtils.displayImage(mHomeLiveAd1Img, ad.get(0).getAd_code());
                }
                ad = liveBean.getAd().get(1);
                if (ad != null && ad.size() > 0) {
                    ImageUtils.displayImage(mHomeLiveAd2Img, ad.get(0).getAd_code());
                }
                ad = liveBean.getAd().get(2);
                if (ad != null && ad.size() > 0) {
                    ImageUtils.displayImage(mHomeLiveAd3Img, ad.get(0).getAd_code());
                }
            } else {
                mHomeLiveAd1.setVisibility(GONE);
                mHomeLiveAd2.setVisibility(GONE);
                mHomeLiveAd3.setVisibility(GONE);
            }
        }
    }

    @OnClick({R.id.home_live_img, R.id.home_live_ad1, R.id.home_live_ad2, R.id.home_live_ad3})
    public void onViewClicked(View view) {
        if (mHomeLiveBean != null) {
            switch (view.getId()) {
                case R.id.home_live_img:
                    if (mHomeLiveBean.getList() != null && mHomeLiveBean.getList().size() > 0) {
                        HomeLiveBean.LiveBean bean = mHomeLiveBean.getList().get(0);
                        if (bean.getStatus() == 1) {
                            ToastUtils.showToast(getContext(),"直播还未开始哦");
                        } else if (bean.getStatus() == 2) {
                            LiveActivity.startActivity(getContext(),bean.getId());
                        } else if (bean.getStatus() == 4) {
                            LiveBackActivity.startActivity(getContext());
                        }
                    }
                    break;
                case R.id.home_live_ad1:
                    if (mHomeLiveBean.getAd() == null || mHomeLiveBean.getAd().size() < 3) {
                        return;
                    }
                    String link = mHomeLiveBean.getAd().get(0).get(0).getAndroid_link();
                    if (mHomeLiveBean.getAd().get(0) == null || mHomeLiveBean.getAd().get(0).size() == 0 || TextUtils.isEmpty(link)) {
                        return;
                    }
                    // When the link contains "goodDetail", the goods id is the piece between the
                    // first and second "=". For "...goodDetail?id=42", split gives
                    // ["...goodDetail?id", "42"] and goods_id becomes "42". With no "=", split has
                    // one element and goods_id stays empty.
                    String goods_id = "";
                    if (link.contains("goodDetail")) {
                        String[] split = link.split("=");
                        goods_id = split.length > 1 ? split[1] : "";
                    }
                    ShareWebActivity.startActivity(getContext(), mHomeLiveBean.getAd().get(0).get(0).getAndroid_link(), goods_id);
                    break;
                // Same steps as the first card, but reading ad group 1.
                case R.id.home_live_ad2:
                    if (mHomeLiveBean.getAd() == null || mHomeLiveBean.getAd().size() < 3) {
                        return;
                    }
                    link = mHomeLiveBean.getAd().get(1).get(0).getAndroid_link();
                    if (mHomeLiveBean.getAd().get(1) == null || mHomeLiveBean.getAd().get(1).size() == 0 || TextUtils.isEmpty(link)) {
                        return;
                    }
                    goods_id = "";
                    if (link.contains("goodDetail")) {
                        String[] split = link.split("=");
                        goods_id = split.length > 1 ? split[1] : "";
                    }
                    ShareWebActivity.startActivity(getContext(), link, goods_id);
                    break;
                // Same steps again, reading ad group 2.
                case R.id.home_live_ad3:
                    if (mHomeLiveBean.getAd() == null || mHomeLiveBean.getAd().size() < 3) {
                        return;
                    }
                    link = mHomeLiveBean.getAd().get(2).get(0).getAndroid_link();
                    if (mHomeLiveBean.getAd().get(2) == null || mHomeLiveBean.getAd().get(2).size() == 0 || TextUtils.isEmpty(link)) {
                        return;
                    }
                    goods_id = "";
                    if (link.contains("goodDetail")) {
                        String[] split = link.split("=");
                        goods_id = split.length > 1 ? split[1] : "";
                    }
                    ShareWebActivity.startActivity(getContext(), link, goods_id);
                    break;
            }
        }
    }
}
