/*
 * Shows a swipeable preview of a list of image URLs, opened at a chosen index. startActivity puts
 * the URL array and the start index into the intent, and initViewAndData reads them back. It then
 * builds one PreviewImageFragment per URL into mFragments and hands them to a FragmentPagerAdapter
 * on the pager. A page-change listener keeps the "n/total" text in step with the page shown. When
 * the intent carries no URL array, the pager gets no adapter and the indicator is never set.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.mall.travel.fragment.PreviewImageFragment;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

import view.ToolBarTitleView;

public class PreviewImageActivity extends BaseActivity {
    @BindView(R.id.preview_pager)
    PreviewViewPager mPreviewPager;
    @BindView(R.id.item_text_indicator)
    TextView mItemTextIndicator;
    @BindView(R.id.item_toolbar)
    ToolBarTitleView mItemToolbar;
    private String[] mImageUrl;
    private int mPositon;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_img_preview_layout;
    }

    /**
     * The extra keys "params" and "id" must match the ones read in initViewAndData; postion is a
     * zero-based index into mImageUrls.
     */
    public static void startActivity(Context mContext, String[] mImageUrls, int postion) {
        Intent intent = new Intent(mContext, PreviewImageActivity.class);
        intent.putExtra("params", mImageUrls);
        intent.putExtra("id", postion);
        mContext.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected void initViewAndData() {
        mImageUrl = getIntent().getStringArrayExtra("params");
        mPositon = getIntent().getIntExtra("id", 0);
        mItemToolbar.setTranslucentForBg();
        mItemToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (mImageUrl != null) {
            for (int i = 0; i < mImageUrl.length; i++) {
                PreviewImageFragment mImageFragment = PreviewImageFragment.newInstance(mImageUrl[i]);
                mFragments.add(mImageFragment);
            }

            // The indicator is one-based, so start index 0 with three URLs shows "1/3".
            String tips = (mPositon + 1) + "/" + mImageUrl.length;

            mItemTextIndicator.setText(tips);

            mPreviewPager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager()));
            // The current item is set after the adapter is attached, so the pager already has its
            // pages to move to.
            mPreviewPager.setCurrentItem(mPositon);
            mPreviewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each newly selected page gets the same one-based count, so swiping to index
                    // 2 of 3 shows "3/3".
                    String tips = (position + 1) + "/" + mImageUrl.length;
                    mItemTextIndicator.setText(tips);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Reads the activity's mFragments and mImageUrl directly; mFragments holds one fragment per
     * URL in the same order, so getItem and getCount agree.
     */
    private class PreviewPagerAdapter extends FragmentPagerAdapter {

        private PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mImageUrl.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page title is the image URL itself.
            return mImageUrl[position];
        }
    }
}
