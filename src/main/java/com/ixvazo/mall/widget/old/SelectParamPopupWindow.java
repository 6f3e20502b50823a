/*
 * Builds the sheet's views in code, a title row over a RecyclerView, and hosts them in a
 * PopupWindow that takes 60% of the screen height. The first page comes in through the
 * constructor. Later pages are fetched by loadPage when the adapter's load-more callback fires,
 * and mPage holds the last page that returned comments so that the next request asks for the page
 * after it. showPop dims the activity window, and the dismiss listener undoes the dimming before
 * it calls the caller's OnCancelListener.
 */
package com.ixvazo.mall.widget.old;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.bean.FindPinlunEntity;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.ui.mall.find.adpater.ComentAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import utils.ViewUtil;

/**
 * The comment sheet of a discover post: slides up from the bottom over a dimmed screen, lists the
 * comments already loaded with the post (page 1) and loads further pages of 10 from
 * shop/v1/getFindComment as the list is scrolled to its end.
 */
public class SelectParamPopupWindow extends PopupWindow {
    private static final int PAGE_SIZE = 10;

    private final Activity mActivity;
    private final int mFindId;
    private final ComentAdapter mAdapter;
    /**
     * Starts at 1 because page 1 is the list passed to the constructor, so the first load-more
     * asks for page 2.
     */
    private int mPage = 1;
    private OnCancelListener mOnCancelListener;

    public interface OnCancelListener {
        void onCancel();
    }

    public SelectParamPopupWindow(Activity activity, FindPinlunEntity.DataBean data, int findId) {
        super(activity);
        mActivity = activity;
        mFindId = findId;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A null data object still opens an empty sheet, titled with a count of 0.
        int commentsNum = data == null ? 0 : data.getComments_num();
        title.setText("评论 (" + commentsNum + ")");
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dp2Px(activity, 44)));

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<FindPinlunEntity.DataBean.CommentsBean> first = new ArrayList<>();
        if (data != null && data.getComments() != null) {
            first.addAll(data.getComments());
        }
        mAdapter = new ComentAdapter(first);
        recyclerView.setAdapter(mAdapter);
        // A first page shorter than PAGE_SIZE is taken as the whole list, so no load-more listener
        // is attached: 7 comments send no further request, while 10 lead to a request for page 2.
        if (first.size() >= PAGE_SIZE) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadPage(mPage + 1);
                }
            }, recyclerView);
        }
        // Height 0 with weight 1 lets the list fill whatever space the 44dp title row leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Sixty percent of the screen: a screen height of 1920 gives 1152.
        setHeight((int) (ViewUtil.getScreenHeight(activity) * 0.6f));
        // Focusable plus outside touch lets a tap outside the sheet or the back key dismiss it,
        // and either one runs the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set because older Android versions only let a PopupWindow close
        // on outside touches and back presses when it has one.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the dimming before the callback runs, whether the sheet closed by an
                // outside tap, the back key or dismiss().
                setWindowAlpha(1f);
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
            }
        });
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    /**
     * Shows the sheet at the bottom of the window that holds parent.
     */
    public void showPop(View parent) {
        // Prevents a second show, which would dim the window again, and prevents adding a window
        // to an activity that is finishing.
        if (isShowing() || mActivity.isFinishing()) {
            return;
        }
        setWindowAlpha(0.5f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window, so every show must be paired with a
        // dismiss that sets it back to 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Requests one page of PAGE_SIZE comments for mFindId and hands the result to the adapter from
     * the callback.
     */
    private void loadPage(final int page) {
        OkHttpUtils
                .post()
                .addHeader("user-access-token", "YOUR_USER_ACCESS_TOKEN")
                .addHeader("user-token", UserManager.getToken())
                .url(AppConstant.API_HOST + "shop/v1/getFindComment")
                .addParams("find_id", String.valueOf(mFindId))
                .addParams("page", String.valueOf(page))
                .addParams("limit", String.valueOf(PAGE_SIZE))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mAdapter.dealLoadError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        List<FindPinlunEntity.DataBean.CommentsBean> list = null;
                        try {
                            FindPinlunEntity entity = new Gson().fromJson(response, FindPinlunEntity.class);
                            if (entity != null && entity.getData() != null) {
                                list = entity.getData().getComments();
                            }
                        } catch (Exception e) {
                            // Malformed JSON is reported as a load error and never reaches
                            // dealLoadData.
                            mAdapter.dealLoadError();
                            return;
                        }
                        // An empty or missing list leaves mPage unchanged, so a later load-more
                        // asks for the same page again.
                        if (list != null && list.size() > 0) {
                            mPage = page;
                        }
                        // list can be null or empty here and is passed on as it is.
                        mAdapter.dealLoadData(true, list);
                    }
                });
    }
}
