/*
 * Paged product search driven by a keyword, which returns the tapped product to the hosting
 * AddShopActivity. search() stores the keyword, turns on the loading indicator and refreshes.
 * getListData then asks the service for the current page, 20 items at a time, and hands the result
 * or the error to the adapter along with the isLoadMore flag. A tap first asks the activity
 * whether that goods id was already added. If it was not, the item goes back under the key addShop
 * with RESULT_OK, the keyboard closes and the activity finishes.
 */
package com.ixvazo.mall.ui.find.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindAddShopBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.publish.activity.AddShopActivity;
import com.ixvazo.mall.ui.find.publish.adapter.AddShopAdapter;
import com.ixvazo.mall.util.InputManager;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布视频添加商品搜索界面
 */
public class AddShopFragment extends BaseListFragment<AddShopAdapter> {
    
    public static AddShopFragment newInstance() {
        AddShopFragment fragment = new AddShopFragment();
        return fragment;
    }
    
    @Override
    protected AddShopAdapter initAdapter() {
        return new AddShopAdapter(new ArrayList<>());
    }
    
    /**
     * Set only by search(); while it is null or empty, getListData shows a prompt and sends no
     * request.
     */
    private String keywWord;
    
    @Override
    protected void getListData(Boolean isLoadMore) {
        // For an empty keyword, turn off the loading indicator that search() turned on, and skip
        // the network call.
        if (TextUtils.isEmpty(keywWord)) {
            ToastUtils.showToast(mContext, "请输入内容然后点击搜索哦");
            setShowLoading(false);
            return;
        }
        // The subscription is registered with addDisposable below, so the base fragment keeps
        // track of it.
        Disposable mDis = RetrofitHelper.getInstance().getService().getAddShopList(keywWord, page, 20, 1).compose(RxUtil.getHttpMode()).subscribeWith(new NetSubsrciber<List<FindAddShopBean>>() {
            @Override
            public void OnSuccess(List<FindAddShopBean> findAddShopBeans) {
                mAdapter.dealLoadData(AddShopFragment.this, isLoadMore, findAddShopBeans);
            }
            
            @Override
            public void OnFailue(int code, String msg) {
                // Success and failure receive the same isLoadMore flag, so both know whether this
                // response was a first page or a later one.
                mAdapter.dealLoadError(AddShopFragment.this, code, msg, isLoadMore);
            }
        });
        addDisposable(mDis);
    }
    
    @Override
    protected void changeRecyclerView() {
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }
    
    @Override
    protected void changeEmptyView() {
        mEmptyView.setEmptyTxt("没有搜索到商品哦");
    }
    
    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires AddShopActivity as host; isRepeat compares by goods id, so a
                // second tap on the same product only shows a toast.
                AddShopActivity addShopActivity = (AddShopActivity) getActivity();
                if (addShopActivity.isRepeat(mAdapter.getData().get(position).getGoods_id())) {
                    ToastUtils.showToast(mContext, "已经添加了这个商品哦");
                } else {
                    Intent intent = new Intent();
                    // The bean is passed as a Parcelable so it can travel in the result intent.
                    intent.putExtra("addShop", (Parcelable) mAdapter.getData().get(position));
                    addShopActivity.setResult(Activity.RESULT_OK, intent);
                    InputManager.closeKeyboard(getActivity());
                    addShopActivity.finish();
                }
            }
        });
    }
    
    @Override
    public boolean isAutoRefreshing() {
        return false;
    }
    
    /**
     * An empty string reaches the empty-keyword branch of getListData, which turns loading back
     * off, so the indicator does not stay on.
     */
    public void search(String string) {
        keywWord = string;
        setShowLoading(true);
        refresh();
    }
}
