/*
 * Chat-style screen where the user exchanges text and images with a helper account, with messages
 * from getHelperList drawn in a reversed RecyclerView. Text is sent through
 * HelperPresenter.subMessage, while an image is picked with Matisse and then compressed and
 * uploaded by the presenter. After a successful send, subSuccess sets isFirst and reloads, and
 * isFirst makes getListData replace the list instead of appending to it. Pulling down fetches
 * older messages using the last item's create_time as the cursor, and updateTime decides which
 * messages carry a visible time label. A single AlertDialog is reused as the sending indicator.
 */
package com.ixvazo.mall.ui.find.message.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.HelperBean;
import com.ixvazo.mall.contract.message.HelperContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.presenter.message.HelperPresenter;
import com.ixvazo.mall.ui.find.message.adapter.HelperAdapter;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.InputManager;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.MyPicassoEngine;
import com.ixvazo.mall.widget.TouchAnimeTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

/**
 * 成长助手
 */
public class HelperActivity extends BaseListActivity<HelperAdapter> implements HelperContract.View {

    /**
     * Cursor for getHelperList: "0" while isFirst is set or the list is empty, otherwise the last
     * loaded item's create_time.
     */
    private String createTime;
    @BindView(R.id.helper_et)
    EditText mHelperEt;
    @BindView(R.id.helper_send)
    TouchAnimeTextView mHelperSend;
    @BindView(R.id.ll)
    ConstraintLayout mLl;
    private HelperPresenter mPresenter;

    /**
     * True until the first successful load and set again after each successful send; while true,
     * the next response replaces the whole list instead of being appended.
     */
    private boolean isFirst = true;

    public static void startActivity(Context act,String name) {
        Intent mIntent = new Intent(act, HelperActivity.class);
        mIntent.putExtra("name",name);
        act.startActivity(mIntent);
    }

    /**
     * Pulling down loads older messages rather than reloading, because getListData here ignores
     * its flag and pages by the createTime cursor.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //成长助手 下拉 就是加载更多
        page = 1;
        getListData(false);
    }

    @Override
    protected HelperAdapter initAdapter() {
        return new HelperAdapter(new ArrayList<>());
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        //成长助手 下拉 就是加载更多
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0||isFirst) {
            // The isLoadMore argument plays no part; only isFirst or an empty list reset the
            // cursor to "0".
            createTime = "0";
        } else {
            // & updateTime == 0 老数据  1是新数据
            createTime = mAdapter.getData().get(mAdapter.getData().size() - 1).getCreate_time() + "";
        }
        Disposable subscribe1 = RetrofitHelper.getInstance().getService()
                .getHelperList(page, 10, createTime)
                .compose(RxUtil.<List<HelperBean>>getHttpMode())
                .subscribeWith(new NetSubsrciber<List<HelperBean>>() {
                    @Override
                    public void OnSuccess(List<HelperBean> helperBeans) {

                        // First load, or reload after a send: set the time labels, then replace
                        // the adapter data by passing false to dealLoadData.
                        if (isFirst) {
                            //第一次进来的
                            if (helperBeans != null && helperBeans.size() > 0) {
                                updateTime(helperBeans);
                            }
                            mAdapter.dealLoadData(HelperActivity.this, false, helperBeans);
                            isFirst = false;
                        } else {
                            if (helperBeans != null && helperBeans.size() > 0) {
                                if (mAdapter.getData().size() > 0) {
                                    // If the last shown message and the first message of the new
                                    // batch are less than 600 apart, for example 5000 and 4700,
                                    // they fall in one time group, so the shown message's label is
                                    // cleared and updateTime puts the group's label on the new
                                    // batch.
                                    if (mAdapter.getData().get(mAdapter.getData().size() - 1).getCreate_time() - helperBeans.get(0).getCreate_time() < 600) {
                                        //时间间隔小于10分钟
                                        if (helperBeans.get(0).getIsUpdateTime() == 1) {
                                            //新数据 设置0
                                            mAdapter.getData().get(mAdapter.getData().size() - 1).setTime(0L);
                                            // Adapter position is size rather than size - 1
                                            // because the header added in initViewAndData sits at
                                            // position 0 and shifts every data item by one.
                                            mAdapter.notifyItemChanged(mAdapter.getData().size());
                                        }
                                    }
                                }
                                updateTime(helperBeans);
                            }
                            // Later pages are always appended (true), so older messages go after
                            // the ones already shown.
                            mAdapter.dealLoadData(HelperActivity.this, true, helperBeans);
                            // Passing false also dismisses the sending dialog through the
                            // setShowLoading override.
                            setShowLoading(false);
                        }
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                        // The error screen is shown only when nothing is listed; with messages on
                        // screen, a failure only ends the loading state.
                        if (mAdapter.getData().size() == 0) {
                            showError(code, msg);
                        }
                        setShowLoading(false);
                    }
                });
        addDisposable(subscribe1);
    }

    @Override
    public void setShowEmpty(boolean isShow) {
        // Always passes false, so the empty view is never shown on this screen.
        super.setShowEmpty(false);
    }

    /**
     * 更新数据 间隔十分钟
     *
     * @param mBeans
     */
    private void updateTime(List<HelperBean> mBeans) {
        // Labels are set only when the batch's first item has isUpdateTime other than 0; that flag
        // is not read on the other items.
        if (mBeans.get(0).getIsUpdateTime() != 0) {
            // Walks from the last item to the first, and the last item always gets a label.
            // Example with create_time 1000, 900, 200: index 2 gets 200, index 1 gets 900 since
            // 900 - 200 = 700 >= 600, and index 0 keeps its time since 1000 - 900 = 100.
            for (int i = mBeans.size() - 1; i >= 0; i--) {
                if (i == (mBeans.size() - 1)) {
                    mBeans.get(mBeans.size() - 1).setTime(mBeans.get(mBeans.size() - 1).getCreate_time());
                    continue;
                }
                if ((mBeans.get(i).getCreate_time() - mBeans.get(i + 1).getCreate_time()) >= 600) {
                    mBeans.get(i).setTime(mBeans.get(i).getCreate_time());
                }
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "苼爱成长助手";
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void initViewAndData() {
        mPresenter = new HelperPresenter();
        mPresenter.attachView(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The third argument, reverseLayout = true, draws position 0 (the header spacer) at the
        // bottom of the list.
        LinearLayoutManager mLi=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,true);
        mLi.setStackFromEnd(true);
        mRecyclerview.setLayoutManager(mLi);
        changeRecyclerView();
        changeEmptyView();
        // The adapter is created only after the layout manager, background and empty view are set
        // up, so the header can be added before it is bound and the first load starts.
        mAdapter = initAdapter();
        View view = new View(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dp2Px(mContext, 20));
        view.setLayoutParams(lp);
        // This 20dp spacer is the header that offsets data positions by one in getListData's
        // notifyItemChanged call.
        mAdapter.addHeaderView(view);

        if (mAdapter != null) {
            setLoadMoreAndBindRecyclerview(mAdapter);
            // isFirst is still true here, so the first load replaces the list.
            setShowLoading(true);
            refresh();
        }
        // A non-empty name passed through startActivity overrides the title from getTitleText.
        String name = getIntent().getStringExtra("name");
        if(!TextUtils.isEmpty(name)){
            mToobarTitleView.setTitleText(name);
        }
        page=1;
        // Runs on every layout pass of the input field's view tree, so the check repeats whenever
        // the window is resized.
        mHelperEt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 获取当前界面可视部分的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Root view height minus the visible frame height. A difference above 100dp is
                // taken as the soft keyboard being open; for example, 1920 - 1100 = 820 pixels is
                // well over 100dp at common densities.
                int heightDifference = screenHeight - r.height();
                // 若高度差大于100则认为是键盘弹出
                boolean hasKeybord=  heightDifference > ViewUtil.dp2Px(mContext, 100);
                if(hasKeybord){
                    // Position 0 is the bottom of the reversed list, so this keeps the latest end
                    // of the conversation visible above the keyboard.
                    mRecyclerview.scrollToPosition(0);
                }
            }
        });
    }

    @Override
    protected int getStatusBarType() {
        return 4;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_helper;
    }

    /**
     * Request code linking the Matisse picker opened in requestPermissions to the check in
     * onActivityResult.
     */
    private final int CAM_CODE = 3;

    @OnClick({R.id.helper_send, R.id.helper_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.helper_fl:
                //发图片
                InputManager.closeKeyboard(HelperActivity.this);
                // The picker needs storage and camera permissions, so they are requested before it
                // opens.
                requestPermissions();
                break;
            case R.id.helper_send:
                //发文字
                String content = mHelperEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(mContext, "发送的内容不能为空");
                    return;
                }
                InputManager.closeKeyboard(HelperActivity.this);
                //成长助手
                showDialog(true);
                // The send button stays disabled until subSuccess or fail re-enables it, which
                // blocks a second send while one is pending.
                mHelperSend.setEnable(false);
                mPresenter.subMessage(content, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAM_CODE && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            // Only one selected path is accepted, matching maxSelectable(1) in the picker.
            if (pathList == null || pathList.size() != 1) return;
            //压缩并上传图片 成长助手
            mPresenter.compressAndUpLoadImg(pathList.get(0));
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // All three permissions are requested together, and the Boolean is true only if every one
        // of them was granted.
        rxPermission.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        //权限获取成功
                        if (aBoolean) {
                            // capture(true) adds a camera entry, and the CaptureStrategy authority
                            // names the FileProvider used to store captured photos.
                            Matisse.from(mContext)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .capture(true)
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.ixvazo.mall.FileProvider"))
                                    .imageEngine(new MyPicassoEngine())
                                    .theme(R.style.Matisse_MyApp)
                                    .forResult(CAM_CODE);
                        } else {
                            //权限获取失败
                            AlertDialogUtils.showDialog(mContext, "请在设置中心打开读写手机存储,相机权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        // Opens this app's system details page so the user can
                                        // grant the permissions by hand; FLAG_ACTIVITY_NEW_TASK
                                        // lets it start from mContext.
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                                        mContext.startActivity(localIntent);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }

                    }
                });
    }

    @Override
    public void subSuccess() {
        // Re-enables sending and clears the input. It then sets isFirst so that getListData sends
        // cursor "0" and replaces the list, even though true is passed.
        mHelperSend.setEnable(true);
        mHelperEt.setText("");
        page = 1;
        //成长助手
        isFirst = true;
        getListData(true);
    }

    @Override
    public void fail(String msg) {
        mHelperSend.setEnable(true);
        showDialog(false);
        ToastUtils.showToast(mContext, msg);
    }

    private AlertDialog mAlertDialog;

    @Override
    public void setShowLoading(boolean isShow) {
        super.setShowLoading(isShow);
        // Uses the loading callback to close the sending dialog, so any call with false also ends
        // the "sending" state.
        if (!isShow && mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
            // The dialog is created once and then shown again on later calls, so only one sending
            // dialog exists.
            if (mAlertDialog == null) {
                mAlertDialog = AlertDialogUtils.showLoding(this, "发送中", false);
            } else {
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
            }
        } else {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Paired with attachView in initViewAndData.
            mPresenter.dettachView();
        }
    }
}
