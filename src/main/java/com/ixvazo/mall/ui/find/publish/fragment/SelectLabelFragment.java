/*
 * Pages through tags from the service and returns the tapped tag name as label with RESULT_OK to
 * the hosting SelectLabelActivity. When a first-page load returns data, a header item built from
 * 推荐标签 and "0" is inserted at position 0. Taps on position 0 are ignored, so the header is never
 * returned. Before returning, the activity's isRepeat check stops a tag that was already chosen,
 * shows REPEAT_TIP and keeps the screen open.
 */
package com.ixvazo.mall.ui.find.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindAddLabelBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.publish.activity.SelectLabelActivity;
import com.ixvazo.mall.ui.find.publish.adapter.SelectLabelAdapter;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择标签
 */
public class SelectLabelFragment extends BaseListFragment<SelectLabelAdapter> {
    
    @Override
    protected SelectLabelAdapter initAdapter() {
        return new SelectLabelAdapter(new ArrayList<>());
    }
    
    @Override
    protected void getListData(Boolean isLoadMore) {
        // Each request asks for 20 tags, so with the header added below a first page shows up to
        // 21 rows.
        Disposable mDis = RetrofitHelper.getInstance().getService().getLabels(page, 20).compose(RxUtil.getHttpMode()).subscribeWith(new NetSubsrciber<List<FindAddLabelBean>>() {
            @Override
            public void OnSuccess(List<FindAddLabelBean> findAddLabelBeans) {
                // A null or empty first page gets no header and stays empty, and load-more pages
                // never get one.
                if (!isLoadMore && findAddLabelBeans != null && findAddLabelBeans.size() != 0) {
                    findAddLabelBeans.add(0, new FindAddLabelBean("推荐标签", "0"));
                }
                mAdapter.dealLoadData(SelectLabelFragment.this, isLoadMore, findAddLabelBeans);
            }
            
            @Override
            public void OnFailue(int code, String msg) {
                mAdapter.dealLoadError(SelectLabelFragment.this, code, msg, isLoadMore);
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
        mEmptyView.setEmptyTxt("暂时没有推荐标签哦");
    }
    
    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whenever the list has items, position 0 is the header, so every real tag sits at
                // index 1 or later.
                if (position != 0) {
                    // The cast requires SelectLabelActivity as host; for a duplicate name the
                    // early return leaves the screen open and sets no result.
                    SelectLabelActivity selectLabelActivity = (SelectLabelActivity) getActivity();
                    if (selectLabelActivity.isRepeat(mAdapter.getData().get(position).getTag_name())) {
                        ToastUtils.showToast(mContext, SelectLabelActivity.REPEAT_TIP);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("label", mAdapter.getData().get(position).getTag_name());
                    selectLabelActivity.setResult(Activity.RESULT_OK, intent);
                    selectLabelActivity.finish();
                }
            }
        });
    }
}
