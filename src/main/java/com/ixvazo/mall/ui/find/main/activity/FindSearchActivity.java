/*
 * Shows a search box above two tabbed pages, works results and user results, in a ViewPager. A
 * non-empty keyword can be submitted with the search button or the keyboard's search action. It is
 * then posted as an EventSearchBean on the default EventBus, not handed to the pages directly, and
 * the soft keyboard is toggled. initSomeData() fills the titles and fragments arrays before the
 * pager adapter reads them.
 */
package com.ixvazo.mall.ui.find.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.event.EventSearchBean;
import com.ixvazo.mall.contract.find.FindSearchContract;
import com.ixvazo.mall.presenter.find.FindSearchPresenter;
import com.ixvazo.mall.ui.find.main.fragment.FindSearchUserListFragment;
import com.ixvazo.mall.ui.find.main.fragment.FindSearchWorksListFragment;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import org.greenrobot.eventbus.EventBus;

public class FindSearchActivity extends MvpBaseActivity<FindSearchPresenter> implements FindSearchContract.View {

    @BindView(R.id.item_edit)
    EditText mItemEdit;
    @BindView(R.id.item_go_search)
    TouchAnimeTextView mItemGoSearch;
    @BindView(R.id.search_sliding_layout)
    SlidingTabLayout mSearchSlidingLayout;
    @BindView(R.id.search_viewpager)
    ViewPager mSearchViewpager;

    /**
     * Indexed by pager position, and paired with mTitles at the same index; filled in
     * initSomeData().
     */
    private Fragment[] mFragments;
    private String[] mTitles;

    /**
     * Launches the screen with no extras; getData() loads nothing, so the screen starts empty
     * until a keyword is posted.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext,FindSearchActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getStatusBarType() {
        return 4;
    }

    @Override
    protected FindSearchPresenter bindPresenter() {
        return new FindSearchPresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        // The adapter's page count is this array's length, so it must hold exactly two entries to
        // match mFragments. A third title would make getItem(2) index past the end of the
        // fragments array.
        mTitles = mContext.getResources().getStringArray(R.array.find_search);
        mFragments = new Fragment[]{FindSearchWorksListFragment.newInstance(), FindSearchUserListFragment.newInstance()};

        mSearchViewpager.setAdapter(new FindPageAdapter(getSupportFragmentManager()));
        mSearchSlidingLayout.setViewPager(mSearchViewpager);
        // Selects the first tab explicitly, so the tab strip shows page 0 as current from the
        // start.
        mSearchSlidingLayout.onPageSelected(0);
        mItemEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action submits. Returning false for every action leaves the
                // editor's default handling in place as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    goSearch();
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_search_layout;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @OnClick({R.id.item_back, R.id.item_go_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_back:
                finish();
                break;
            case R.id.item_go_search:
                goSearch();
                break;
        }
    }

    public void goSearch(){
        String keyword = mItemEdit.getText().toString();
        // Only null or zero-length text is refused with a toast. A keyword of just spaces passes
        // and is posted as-is.
        if (TextUtils.isEmpty(keyword)){
            ToastUtils.showToast(mContext,"搜索内容不能为空哦~");
        }else {
            EventBus.getDefault().post(new EventSearchBean(keyword));
            // The keyboard is toggled only after a successful post; an empty query leaves it as it
            // is.
            autoInputmethod(mContext);
        }
    }

    /**
     * Serves fragments and titles straight from the outer arrays, so those arrays must be set
     * before setAdapter() is called.
     */
    private class FindPageAdapter extends FragmentPagerAdapter {

        private FindPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }


    /**
     * toggleSoftInput flips the keyboard's current state with the HIDE_NOT_ALWAYS flag, not a
     * plain hide; nothing here reads the context beyond its input method service.
     */
    public static void autoInputmethod(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
