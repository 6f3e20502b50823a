/*
 * Shows a paged list of a user's fans. Starting without an id means the signed-in user's own list.
 * getTitleText reads the "id" extra, stores it in userId, sets isMine from whether it is empty and
 * picks the matching title. getListData requests the page for userId, hands results or errors to
 * the adapter along with the load-more flag, and registers the subscription through addDisposable.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.FindUserFansBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.user.adapter.UserFansListAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class UserFansListActivity extends BaseListActivity<UserFansListAdapter> {

    String userId;
    //该用户是否本人
    boolean isMine;

    /**
     * No id is put in the intent, so getTitleText treats the list as the user's own.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserFansListActivity.class);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String userId) {
        Intent intent = new Intent(mContext, UserFansListActivity.class);
        intent.putExtra("id", userId);
        mContext.startActivity(intent);
    }

    /**
     * isMine is assigned only in getTitleText; if this runs first, the adapter receives the
     * default false.
     */
    @Override
    protected UserFansListAdapter initAdapter() {
        return new UserFansListAdapter(new ArrayList<FindUserFansBean>(), isMine);
    }

    @Override
    protected void changeEmptyView() {
        mEmptyView.setEmptyTxt("暂时还没有粉丝哦~");
        mEmptyView.setEmptyImg(R.drawable.ic_empty_no_fans);
    }

    @Override
    protected void initSomeData() {
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // userId is null when started without an id; page is the base class's current page number.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().getUserFansList(userId, page)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<List<FindUserFansBean>>() {
                    @Override
                    public void OnSuccess(List<FindUserFansBean> findUserFansBean) {
                        mAdapter.dealLoadData(UserFansListActivity.this, isLoadMore, findUserFansBean);
                    }

                    @Override
                    public void OnFailue(int errorcode, String errorMsg) {
                        mAdapter.dealLoadError(UserFansListActivity.this, errorcode, errorMsg, isLoadMore);
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * Has side effects beyond the title: this is where userId and isMine get their values.
     */
    @Override
    protected String getTitleText() {
        //没有传入id时为本人的粉丝列表
        userId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(userId)) {
            isMine = true;
            return "我的粉丝";
        } else {
            isMine = false;
            return "TA的粉丝";
        }

    }
}
