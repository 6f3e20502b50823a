/*
 * Shows the home page list: a pull-to-refresh RecyclerView whose header view and sections all come
 * from one paged home-data request, with a notice view floating over it. getListData fills the
 * header, the notice titles and the section list on refresh, and on load-more ends paging. A
 * scroll listener slides the notice view aside while the list is dragged and brings it back once
 * scrolling has rested. The refresh header's drag progress is posted on EventBus as
 * HeaderMovingEvent for other subscribers, and an EventHomeBean event scrolls the list back to the
 * top.
 */
package com.ixvazo.mall.ui.mall.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.HomeBean;
import com.ixvazo.mall.bean.HomeClassBean;
import com.ixvazo.mall.bean.HomeNoticeBean;
import com.ixvazo.mall.bean.event.EventHomeBean;
import com.ixvazo.mall.bean.event.HeaderMovingEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.main.adapter.HomeClassAdapter;
import com.ixvazo.mall.ui.mall.main.view.HomeHeadView;
import com.ixvazo.mall.ui.mall.main.view.HomeNoticeView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

/**
 * 注释：首页
 */
public class HomeFragment extends BaseListFragment<HomeClassAdapter> {
    @BindView(R.id.home_notice_view)
    protected HomeNoticeView mHomeNoticeView;//首页公告
    /**
     * Root view kept across onCreateView calls, so the same view tree, adapter header and bound
     * widgets are reused instead of inflated again.
     */
    private View mBaseView;
    /**
     * Section list rebuilt on each successful refresh: cleared, then filled in display order
     * before it is handed to the adapter.
     */
    private List<HomeClassBean> mHomeClassBeans;
    /**
     * Created the first time a refresh succeeds while the adapter has no header, and destroyed in
     * onDestroy.
     */
    private HomeHeadView homeHeadView;//头部布局
    /**
     * Read by the delayed idle task to tell whether scrolling started again during its wait.
     */
    private int currentState;  //滑动的状态   0（空闲、静止）、1（拖动）、2（惯性滑动）

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected void initSomeData() {
        initNotice();
        //监听下拉头部的移动
        setHeaderListener();
        // Allocated here because every successful refresh calls clear on it before refilling it.
        mHomeClassBeans = new ArrayList<>();
    }

    @Override
    protected void changeRecyclerView() {
        // Makes the list background transparent so whatever lies behind the RecyclerView in the
        // layout shows through.
        mRecyclerview.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
    }


    /**
     * Pushes the notice view down below the top area: on a 1080 px wide screen the top margin is
     * 1080 × 144 / 360 + 4 = 436 px, and the float result is truncated to an int.
     */
    private void initNotice() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mHomeNoticeView.getLayoutParams();
        //需要的头部间距，是屏幕宽度 乘以 144/360 再加 4
        layoutParams.setMargins(0, (int) ((ViewUtil.getScreenWidth(mContext) * 144.0f / 360.0f) + 4), 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The first call builds the view through the base class; later calls return the cached
        // view after detaching it from its old parent, because a View that still has a parent
        // cannot be added to another container.
        if (mBaseView == null) {
            mBaseView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup vp = (ViewGroup) mBaseView.getParent();
            if (vp != null) {
                vp.removeView(mBaseView);
            }
        }
        return mBaseView;
    }


    @Override
    protected void getListData(final Boolean isLoadMore) {
        // Requests page `page` with 10 items; the disposable is passed to addDisposable rather
        // than kept in a local.
        Disposable mDis = RetrofitHelper.getInstance().getService().getHomeData(page, 10)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<HomeBean>() {
                    @Override
                    public void OnSuccess(HomeBean homeBean) {
                        // Only a refresh rebuilds the page, because the whole home layout comes
                        // from this one response.
                        if (!isLoadMore) {
                            //避免重复添加多个
                            if (mAdapter.getHeaderLayoutCount() == 0) {
                                homeHeadView = new HomeHeadView(mContext);
                                mAdapter.addHeaderView(homeHeadView);
                            }
                            // Guards the case where the adapter already had a header but
                            // homeHeadView was never assigned.
                            if (homeHeadView != null) {
                                homeHeadView.setData(homeBean);
                            }
                            //处理滚动公告
                            List<String> list = new ArrayList<>();
                            // Only the notice titles are kept; an empty list hides the notice
                            // view, and setData still receives the list even when it is empty.
                            for (HomeNoticeBean homeNoticeBean : homeBean.getNotice()) {
                                list.add(homeNoticeBean.getTitle());
                            }
                            if (list.size() == 0) {
                                mHomeNoticeView.setVisibility(View.GONE);
                            } else {
                                mHomeNoticeView.setVisibility(View.VISIBLE);
                            }
                            mHomeNoticeView.setData(list);

                            // Sections are appended in a fixed order: hot picks, new arrivals,
                            // every category from getCat, then the guess-you-like block; the three
                            // single blocks get their display names here, not from the response.
                            mHomeClassBeans.clear();
                            //爆款推荐
                            homeBean.getAppboomgoods().setName("爆款推荐");
                            mHomeClassBeans.add(homeBean.getAppboomgoods());
                            //新品上市
                            homeBean.getAppnewgoods().setName("新品上市");
                            mHomeClassBeans.add(homeBean.getAppnewgoods());
                            //商品分类
                            mHomeClassBeans.addAll(homeBean.getCat());
                            //猜你喜欢
                            homeBean.getLike().setName("猜你喜欢");
                            mHomeClassBeans.add(homeBean.getLike());


                            // Passes this fragment, the load-more flag and the rebuilt list to the
                            // adapter helper that applies the result.
                            mAdapter.dealLoadData(HomeFragment.this, isLoadMore, mHomeClassBeans);
                        } else {
                            // Load-more never adds sections: the response is ignored and the
                            // adapter is told there is no more data.
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // Failures on both refresh and load-more go through the adapter's shared
                        // error handler with the server code and message.
                        mAdapter.dealLoadError(HomeFragment.this, code, msg, isLoadMore);
                    }
                });
        addDisposable(mDis);
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //更新滚动状态
                currentState = newState;
                // On idle, the notice returns to translationX 0 after an 800 ms delay posted on
                // the notice view's own queue.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //空闲状态
                    mHomeNoticeView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //避免延迟过程，用户又滚动
                            if (currentState == RecyclerView.SCROLL_STATE_IDLE) {
                                // The null check covers the field having been cleared while the
                                // task waited; a GONE notice is not animated.
                                if (mHomeNoticeView != null && mHomeNoticeView.getVisibility() != View.GONE) {
                                    mHomeNoticeView.animate().translationX(0);
                                }
                            }
                        }
                    }, 800);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (mHomeNoticeView.getVisibility() != View.GONE) {
                        mHomeNoticeView.animate().translationX(-ViewUtil.dp2Px(mContext, 172));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected HomeClassAdapter initAdapter() {
        // Starts with an empty list; sections arrive only through getListData.
        return new HomeClassAdapter(new ArrayList<HomeClassBean>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeClickHome(EventHomeBean data) {
        try {
            if (mRecyclerview != null) {
                mRecyclerview.scrollToPosition(0);
            }
        } catch (Exception e) {
        }
    }

    public void setHeaderListener() {
        // Only onHeaderMoving does any work: on each header move it forwards the drag percent on
        // EventBus, and every other callback is left empty.
        mSmartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                //通知下拉的进度
                EventBus.getDefault().post(new HeaderMovingEvent(percent));
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Lets the header view release its own resources before the base class tears the fragment
        // down.
        if (homeHeadView != null) {
            homeHeadView.destroy();
        }
        super.onDestroy();
    }
}
