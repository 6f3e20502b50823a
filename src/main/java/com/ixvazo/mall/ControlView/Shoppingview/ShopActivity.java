/*
 * Builds a product screen with three tab pages (goods info, details, comments) in a pager linked
 * to a tab strip. It fades in the title bar as the nested scroll view moves. Fragments are added
 * in the same order as the tab titles, so index i of each belongs together. The scroll listener
 * sets the title bar's text and background alpha from the scroll position. It switches them to
 * fully opaque once the position passes scrollHeight.
 */
package com.ixvazo.mall.ControlView.Shoppingview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gxz.PagerSlidingTabStrip;
import com.ixvazo.mall.R;
import com.ixvazo.mall.adapter.ItemTitlePagerAdapter;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity {
    public PagerSlidingTabStrip psts_tabs;
    public NoScrollViewPager vp_content;
    public TextView tv_title;
    private List<Fragment> fragmentList = new ArrayList<>();
    private GoodsInfoFragment goodsInfoFragment;
    private GoodsDetailFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;
    private RelativeLayout topView;
    private ImageView banner;
    private int scrollHeight;
    private TextView txTitle;
    private NestedScrollView scrollView;
    /**
     * Alpha and scale are fields so the listener can reuse them; both are recomputed on every
     * in-range scroll.
     */
    private int scrollAlpha = 0;
    private float scrollScale = 0;
    /**
     * Set once the bar has been made opaque, so scrolling further past scrollHeight does not set
     * the colors again; cleared whenever the position returns within range.
     */
    private boolean isCommitColor = false;

    private LinearLayout ll_title_root;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ll_title_root = (LinearLayout) findViewById(R.id.ll_title_root);
        psts_tabs = (PagerSlidingTabStrip) findViewById(R.id.psts_tabs);
        vp_content = (NoScrollViewPager) findViewById(R.id.vp_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        topView = (RelativeLayout) findViewById(R.id.topView);
        txTitle = (TextView) findViewById(R.id.txTitle);
        scrollView = (NestedScrollView) findViewById(R.id.tallscrollView);
        banner = findViewById(R.id.banner);
        fragmentList.add(goodsInfoFragment = new GoodsInfoFragment());
        fragmentList.add(goodsDetailFragment = new GoodsDetailFragment());
        fragmentList.add(goodsCommentFragment = new GoodsCommentFragment());
        // The titles array must keep the same length and order as fragmentList for the tabs to
        // label the right pages.
        vp_content.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList,
                new String[]{"商品", "详情", "评价"}));
        // A limit of 3 is more than the two neighbours three pages can have, so no page is
        // destroyed when switching tabs.
        vp_content.setOffscreenPageLimit(3);
        // Raises topView and then the title bar above the scrolling content so they stay drawn on
        // top.
        topView.bringToFront();
        ll_title_root.bringToFront();
        scrollHeight = 0;

        initScrollView();
        psts_tabs.setViewPager(vp_content);
        psts_tabs.setTextColor(ContextCompat.getColor(this, R.color.black60));

    }

    /**
     * setOnScrollChangeListener on a View needs API 23, hence the M requirement here and on
     * onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollView() {

        // Fade the title bar in while scrolling up to scrollHeight
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrossX, int oldScrollY) {
                Log.e("sashop","x："+scrollX+"\n"+"x："+scrollY+"\n"+"x："+oldScrossX+"\n"+oldScrollY);
                if (scrollY <= scrollHeight) {
                    isCommitColor = false;
                    // Example with a height of 400: scrollY 100 gives a scale of 0.25 and an alpha
                    // of 63. With scrollHeight at 0, only scrollY 0 reaches this branch: 0/0f is
                    // NaN, which casts to alpha 0, and any positive scrollY goes straight to the
                    // opaque branch.
                    scrollScale = scrollY / (float) scrollHeight;
                    scrollAlpha = (int) (255 * scrollScale);
                    txTitle.setTextColor(Color.argb(scrollAlpha, 0, 0, 0));
                    // Text is black and background white at the same alpha, so both fade in
                    // together over the content.
                    ll_title_root.setBackgroundColor(Color.argb(scrollAlpha, 255, 255, 255));

                } else {
                    if (!isCommitColor) {
                        isCommitColor = true;
                        txTitle.setTextColor(Color.BLACK);
                        ll_title_root.setBackgroundColor(Color.WHITE);
                    }
                }

            }


        });
    }

}
