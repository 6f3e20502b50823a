/*
 * Shows a paged list of the accounts a user follows, and reloads it when a follow change is posted
 * on EventBus. With no "id" extra the list is the signed-in user's own. getTitleText derives
 * userId, isMine and the title from that extra. getListData fetches the current page for userId
 * and passes data or errors to the adapter together with the load-more flag.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.FindUserFocusBean;
import com.ixvazo.mall.bean.event.EventFocusChange;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.user.adapter.UserFocusListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注列表
 */
public class UserFocusListActivity extends BaseListActivity<UserFocusListAdapter> {

    String userId;
    //该用户是否本人
    boolean isMine;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserFocusListActivity.class);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String userId) {
        Intent intent = new Intent(mContext, UserFocusListActivity.class);
        intent.putExtra("id", userId);
        mContext.startActivity(intent);
    }

    /**
     * Depends on getTitleText having already set isMine; otherwise the adapter gets false.
     */
    @Override
    protected UserFocusListAdapter initAdapter() {
        return new UserFocusListAdapter(new ArrayList<FindUserFocusBean>(), isMine);
    }

    @Override
    protected void initSomeData() {
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setEmptyTxt("暂时还没有关注过人哦~");
        mEmptyView.setEmptyImg(R.drawable.img_empty_no_focus);
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // Requests the follows for userId at the base class's current page; userId is null when
        // the screen was started without an id.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getUserFoucsList(userId, page)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindUserFocusBean>>() {
                    @Override
                    public void OnSuccess(List<FindUserFocusBean> findUserFansBean) {
                        mAdapter.dealLoadData(UserFocusListActivity.this, isLoadMore, findUserFansBean);
                    }

                    @Override
                    public void OnFailue(int errorcode, String errorMsg) {
                        mAdapter.dealLoadError(UserFocusListActivity.this, errorcode, errorMsg, isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }

    @Override
    protected String getTitleText() {
        //没有传入id时为本人的关注列表
        userId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(userId)) {
            isMine = true;
            return "我的关注";
        } else {
            isMine = false;
            return "TA的关注";
        }
    }

    /**
     * Returns true for the base class's EventBus flag; onWorksContentRefresh is the subscriber
     * method that relies on it.
     */
    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for each EventFocusChange and reloads the list through refresh,
     * ignoring the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksContentRefresh(EventFocusChange mFocusChange) {
        refresh();
    }
}
