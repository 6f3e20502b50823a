/*
 * Loads a two-column staggered grid of works from getFindWorksList (first argument 2), with an
 * optional suggested-person header on top. On a fresh load, getListData zips the works request
 * with the suggestion request, so the header and the list are applied together in one callback. On
 * load-more it zips with a ready-made empty response instead, so only the list changes. The ids
 * returned with each page are kept in mListIds and sent with the next request, and a fresh load
 * clears them first. Error codes 403 and 407 replace the empty view with action prompts, and
 * focus, login and logout events reload the list.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindMainListBean;
import com.ixvazo.mall.bean.FindMainZipBean;
import com.ixvazo.mall.bean.FindSuggestPesonBean;
import com.ixvazo.mall.bean.event.EventFocusChange;
import com.ixvazo.mall.bean.event.EventLogout;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.find.main.adapter.FindTikTokVideoListAdapter;
import com.ixvazo.mall.ui.find.main.view.FindSuggestPersonView;
import com.ixvazo.mall.ui.mall.login.LoginActivity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

//关注
public class FindMainFocusListFragment extends BaseListFragment<FindTikTokVideoListAdapter> {
    /**
     * Ids from the last successful page, passed back with the next page request; emptied before a
     * fresh load so page one is requested without them.
     */
    private List<String> mListIds;
    /**
     * Header for suggested people; it is created with the adapter but attached only once a
     * non-empty suggestion list arrives.
     */
    FindSuggestPersonView mSuggestPersonView;
    /**
     * Created once and resubscribed on every fresh load; each Retrofit subscription issues a new
     * call, so every refresh fetches the suggestions again.
     */
    Flowable<NetResponse<List<FindSuggestPesonBean>>> mHeaderFlowable;
    /**
     * Used in place of the header request on load-more, so zipWith still has one item to pair with
     * and emits at once; its empty data is never read because apply only copies header data when
     * not loading more.
     */
    Flowable<NetResponse<List<FindSuggestPesonBean>>> mHeaderFlowableEmpty;
    boolean isFirstAdd;


    public static FindMainFocusListFragment newInstance() {
        Bundle args = new Bundle();
        FindMainFocusListFragment fragment = new FindMainFocusListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected FindTikTokVideoListAdapter initAdapter() {
        FindTikTokVideoListAdapter mFindMainListAdapter = new FindTikTokVideoListAdapter(new ArrayList<>());

        // Only constructed here; whether it becomes the adapter header is decided later in
        // OnSuccess.
        mSuggestPersonView = new FindSuggestPersonView(mContext, 1);

        return mFindMainListAdapter;
    }

    @Override
    protected void initSomeData() {
        isFirstAdd = true;
        setShowLoading(true);
        mHeaderFlowable = RetrofitHelper.getInstance().getService().getSuggestPersonList(1);
        mHeaderFlowableEmpty = Flowable.just(new NetResponse());
        mListIds = new ArrayList<>();
    }

    @Override
    protected void changeRecyclerView() {
        // Values are in the base class's own units; the recycler padding below is in dp converted
        // to pixels: 2.5dp left, top and right, 0 bottom.
        setPaddingTop(10);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);

        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f),
                ViewUtil.dp2Px(mContext, 2.5f), 0);
    }


    @Override
    protected void getListData(final Boolean isLoadMore) {

        // A fresh load starts paging over, so ids carried from earlier pages must not be sent.
        if (!isLoadMore) {
            mListIds.clear();
        }

        // zipWith waits for one item from each request and combines them; if either request
        // errors, the zipped stream errors and OnFailue runs.
        Disposable disposable = RetrofitHelper.getInstance().getService().getFindWorksList(2, page, 20, mListIds)
                .zipWith(getHeaderFlowable(isLoadMore),
                        new BiFunction<NetResponse<FindMainListBean>,
                                NetResponse<List<FindSuggestPesonBean>>, NetResponse<FindMainZipBean>>() {
                            @Override
                            public NetResponse<FindMainZipBean> apply(NetResponse<FindMainListBean> findMainListBeanNetResponse, NetResponse<List<FindSuggestPesonBean>> listNetResponse) throws Exception {
                                NetResponse<FindMainZipBean> mainZipBeanNetResponse = new NetResponse<>();
                                // Code and message come from the works response only, so the
                                // merged response reports the list request's status.
                                mainZipBeanNetResponse.setMsg(findMainListBeanNetResponse.getMsg());
                                mainZipBeanNetResponse.setCode(findMainListBeanNetResponse.getCode());
                                FindMainZipBean findMainZipBean = new FindMainZipBean();
                                findMainZipBean.setMainListBean(findMainListBeanNetResponse.getData());

                                // On load-more the header slot stays unset, so OnSuccess never
                                // touches the header while paging.
                                if (!isLoadMore) {
                                    findMainZipBean.setHeaderBeans(listNetResponse.getData());
                                }

                                mainZipBeanNetResponse.setData(findMainZipBean);

                                return mainZipBeanNetResponse;
                            }
                        })
                .compose(RxUtil.<FindMainZipBean>getHttpMode())
                .subscribeWith(new NetSubsrciber<FindMainZipBean>() {
                    @Override
                    public void OnSuccess(FindMainZipBean findMainZipBean) {
                        //特别注意,如果是添加了头部,且有数据,则必须是两数据加载了之后,才能去给adapter添加头部
                        if (!isLoadMore) {
                            // An empty or null suggestion list leaves any existing header in place
                            // and only resets the empty-view margin in the else branch.
                            if (findMainZipBean.getHeaderBeans() != null && findMainZipBean.getHeaderBeans().size() > 0) {
                                mSuggestPersonView.setData(findMainZipBean.getHeaderBeans());

                                // Guards against stacking a second header on repeated refreshes;
                                // later refreshes only update the header's data.
                                if (mAdapter.getHeaderLayoutCount() == 0) {
                                    mAdapter.addHeaderView(mSuggestPersonView);
                                }

                                //有头部但列表没有数据时,空视图下移到头部下方
                                int mainCounts = findMainZipBean.getMainListBean().getInfos() != null ?
                                        findMainZipBean.getMainListBean().getInfos().size() : 0;
                                // With a header but no works, the empty view would sit behind the
                                // header, so it is pushed down by the header's height.
                                if (mainCounts == 0) {
                                    dealListEmptyMargin(true);
                                }

                            } else {
                                // No suggestions means no header offset is needed, so any earlier
                                // margin is cleared.
                                dealListEmptyMargin(false);
                            }

                        }
                        mAdapter.dealLoadData(FindMainFocusListFragment.this, isLoadMore,
                                findMainZipBean.getMainListBean().getInfos());

                        // Replaced, not appended: the next request sends only the ids from this
                        // response, or none if its list is null.
                        mListIds.clear();
                        if (findMainZipBean.getMainListBean().getList() != null) {
                            mListIds.addAll(findMainZipBean.getMainListBean().getList());
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // A failed first page shows a full error state and stops the loading view;
                        // a failed next page only marks the footer as failed and keeps the loaded
                        // items.
                        if (!isLoadMore) {
                            showError(code, msg);
                            setShowLoading(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
        addDisposable(disposable);
    }

    private Flowable<NetResponse<List<FindSuggestPesonBean>>> getHeaderFlowable(boolean isLoadMore) {
        return isLoadMore ? mHeaderFlowableEmpty : mHeaderFlowable;
    }


    //空视图的上边距设为头部高度或清零
    private void dealListEmptyMargin(boolean showMargin) {
        // Posting runs the margin change later on the UI thread, after the header just added has
        // had a layout pass, so getMeasuredHeight reflects its real height rather than 0.
        mSuggestPersonView.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires mEmptyView's layout params to be FrameLayout.LayoutParams; any
                // other parent layout throws ClassCastException here.
                FrameLayout.LayoutParams mViewGroup = (FrameLayout.LayoutParams) mEmptyView.getLayoutParams();
                mViewGroup.setMargins(0, showMargin ? mSuggestPersonView.getMeasuredHeight() : 0, 0, 0);
                mEmptyView.setLayoutParams(mViewGroup);

            }
        });
    }


    @Override
    public void setShowEmpty(boolean isShow) {
        if (mEmptyView != null) {
            if (isShow) {
                // The retry button shows loading, reloads from page one, and hides the empty view.
                mEmptyView.showEmptyOnJump("暂时没有数据哦", "立即刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowLoading(true);
                        refresh();
                        setShowEmpty(false);
                    }
                });
            } else {
                mEmptyView.hideEmptyView();
            }
        }
    }

    @Override
    public void showError(int code, String msg) {
        // The base handling runs first, and the code-specific prompts below then overwrite the
        // empty view's content.
        super.showError(code, msg);

        // The prompt asks the user to grant location access; its button hides the prompt and
        // retries with a fresh load.
        if (code == 407) {
            mEmptyView.showEmptyOnJump("无法获取相关数据,请先授权获取定位信息哦~", "立即授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setShowEmpty(false);
                    setShowLoading(true);
                    refresh();
                }
            });
        }

        // The button opens the login screen and registers this fragment with UserManager, and the
        // local session is cleared at once.
        if (code == 403) {
            //没登录
            mEmptyView.showEmptyOnJump(getString(R.string.not_login), getString(R.string.login_now), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.startActivity(mContext);
                    UserManager.setBaseView(FindMainFocusListFragment.this);
                }
            });

            UserManager.logout();
            // With the login prompt shown and no suggestion header applied, any header offset on
            // the empty view is removed.
            dealListEmptyMargin(false);
        }

    }

    @Override
    public boolean isRegistEventBus() {
        // Opts into the event bus so the three handlers below receive events on the main thread.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksContentRefresh(EventFocusChange mFocusChange) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout logout) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent mEventLogin) {
        refresh();
    }

}
