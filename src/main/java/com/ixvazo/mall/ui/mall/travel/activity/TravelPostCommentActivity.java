/*
 * Lets a user write a text review for a travel order item, attach up to six photos, and submit it
 * through the presenter. mUriList drives the thumbnail grid and always starts with a placeholder
 * entry for the add tile. mPathList holds the matching file paths one index lower, so every add
 * and removal must touch both lists. Photos come from the Matisse picker once the camera and
 * storage permissions are granted. With photos, the presenter first compresses and uploads them,
 * and its success callback stores the returned image list and then sends the review; text-only
 * reviews go straight to the server.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.TravelCommentPostBean;
import com.ixvazo.mall.bean.event.EventTravelOrderListBean;
import com.ixvazo.mall.contract.travel.TravelPostCommentContract;
import com.ixvazo.mall.presenter.travel.TravelPostCommentPresenter;
import com.ixvazo.mall.ui.mall.travel.adapter.TravelAddImageAdapter;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.MyPicassoEngine;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.ViewUtil;

import view.MyLoadingFragment;

public class TravelPostCommentActivity extends MvpBaseActivity<TravelPostCommentPresenter> implements TravelAddImageAdapter.OnImageAddListener, TravelAddImageAdapter.OnImageClickListener, TravelPostCommentContract.View {
    @BindView(R.id.item_content_edit)
    EditText mItemContentEdit;
    @BindView(R.id.item_img_recyclerview)
    RecyclerView mItemImgRecyclerview;
    /**
     * Request code passed to Matisse.forResult and matched in onActivityResult to pick out the
     * picker's result.
     */
    private final int CAM_CODE = 3;
    TravelAddImageAdapter mTravelAddImageAdapter;
    List<String> mPathList = new ArrayList<>();
    List<Uri> mUriList = new ArrayList<>();
    /**
     * Read from the launching intent in initSomeData and copied into mCommentPostBean, which
     * collects the fields sent to the server.
     */
    String order_id, item_id;

    TravelCommentPostBean mCommentPostBean;

    MyLoadingFragment mLoadingFragment;

    /**
     * The item id comes before the order id in the parameters, so callers must keep that order or
     * the two extras are swapped.
     */
    public static void startActivity(Context mContext, String item_id, String order_id) {
        Intent intent = new Intent(mContext, TravelPostCommentActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("item_id", item_id);
        mContext.startActivity(intent);
    }

    @Override
    protected TravelPostCommentPresenter bindPresenter() {
        return new TravelPostCommentPresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        // Seeds mUriList with the add-tile placeholder before any picker result can be appended
        // after it.
        initRv();
        order_id = getIntent().getStringExtra("order_id");
        item_id = getIntent().getStringExtra("item_id");

        mCommentPostBean = new TravelCommentPostBean();
        mCommentPostBean.setItem_id(item_id);
        mCommentPostBean.setOrder_id(order_id);

        // Created once here and reused by setShowLoading for each presenter call.
        mLoadingFragment = MyLoadingFragment.newInstance("提交中...");
    }


    public void initRv() {
        // Placeholder at index 0 that the adapter renders as the add tile; it is not a real image,
        // which is why mPathList is offset by one from this list.
        mUriList.add(Uri.parse("添加"));
        mTravelAddImageAdapter = new TravelAddImageAdapter(mUriList);
        mTravelAddImageAdapter.setOnImageAddListener(this);
        mTravelAddImageAdapter.setOnImageClickListener(this);

        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ViewUtil.dp2Px(mContext, 6), false);
        mItemImgRecyclerview.addItemDecoration(gridSpacingItemDecoration);
        mItemImgRecyclerview.setLayoutManager(manager);
        mItemImgRecyclerview.setAdapter(mTravelAddImageAdapter);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        mItemImgRecyclerview.setNestedScrollingEnabled(false);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_post_comment_layout;
    }

    @Override
    protected String getTitleText() {
        return "评价";
    }


    @OnClick(R.id.item_submit)
    public void onViewClicked() {
        String content = mItemContentEdit.getText().toString();

        // Empty text blocks submission with a toast, so photos alone cannot be posted.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "评价的内容不能为空哦~");
        } else {
            mCommentPostBean.setContent(content);

            // With photos selected, submission takes two steps: compressAndUpLoadImgs reports back
            // through compressAndUpLoadImgsSuccess, which then submits. Without photos, the bean
            // goes out with no multi_img set.
            if (mPathList.size() > 0) {
                mPresenter.compressAndUpLoadImgs(mPathList);
            } else {
                mPresenter.submitContentToServer(mCommentPostBean);
            }
        }

    }

    @Override
    public void onAddButtonClick() {
        // Counts only real photos, since mPathList excludes the placeholder; at six, the picker is
        // not opened at all.
        if (mPathList.size() >= 6) {
            ToastUtils.showToast(mContext, "最多只能选择6张图片");
            return;
        }
        requestPermissions();
    }


    @Override
    public void onImageClick(int position) {
        // Copies the list and drops the placeholder so the preview gets only photos, then shifts
        // the position to match; tapping the first photo at adapter position 1 opens the preview
        // at index 0.
        ArrayList<Uri> mRealImgList = new ArrayList<>(mUriList);
        mRealImgList.remove(0);

        String[] imgUrl = new String[mRealImgList.size()];

        for (int i = 0; i < mRealImgList.size(); i++) {
            imgUrl[i] = mRealImgList.get(i).toString();
        }

        PreviewImageActivity.startActivity(mContext, imgUrl, position - 1);
    }

    @Override
    public void onImageCancelClick(int position) {
        // Adapter position p maps to mUriList[p] and mPathList[p - 1], so removing both keeps the
        // lists aligned. Position 0 is the add tile, which has no cancel action and never reaches
        // here.
        mUriList.remove(position);
        mPathList.remove(position - 1);
        mTravelAddImageAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores other request codes and cancelled picks. Paths and uris from one result are
        // appended in the same order, so mPathList[i] still pairs with mUriList[i + 1].
        if (requestCode == CAM_CODE && resultCode == Activity.RESULT_OK) {
            //获得地址
            mPathList.addAll(Matisse.obtainPathResult(data));
            mUriList.addAll(Matisse.obtainResult(data));

            mTravelAddImageAdapter.notifyDataSetChanged();
        }
    }


    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // For several permissions at once, request emits a single true only when all are granted;
        // any denial emits false.
        RxPermissions rxPermission = new RxPermissions(this);

        rxPermission.request(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(mContext)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .maxSelectable(6 - mPathList.size())
                                    .gridExpectedSize(getResources()
                                            .getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true,
                                            "com.ixvazo.mall.FileProvider"))
                                    .imageEngine(new MyPicassoEngine())
                                    .theme(R.style.Matisse_MyApp)
                                    .forResult(CAM_CODE);

                        } else {
                            // On denial, the dialog's positive action opens this app's system
                            // details page, where the user can grant the permissions by hand.
                            AlertDialogUtils.showDialog(mContext, "请在设置中心打开读写手机存储,相机权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent
                                                .setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        localIntent.setData(Uri.fromParts("package",
                                                mContext.getPackageName(), null));
                                        mContext.startActivity(localIntent);
                                    } catch (Exception localException) {
                                    }
                                }
                            });
                        }
                    }
                });


    }

    @Override
    public void compressAndUpLoadImgsSuccess(List<String> uploadedImageList) {
        // Runs after the presenter has uploaded the photos; the returned list goes into the bean
        // in place of the local paths before the review is sent.
        mCommentPostBean.setMulti_img(uploadedImageList);
        mPresenter.submitContentToServer(mCommentPostBean);
    }

    @Override
    public void compressAndUpLoadImgsError(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast(mContext, "评价发布成功");
        // Posts an EventTravelOrderListBean carrying 2 to EventBus subscribers before this screen
        // closes.
        EventBus.getDefault().post(new EventTravelOrderListBean(2));
        finish();
    }

    @Override
    public void subimitError(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void setShowLoading(boolean isShow) {
        // Dismiss is guarded by isAdded, so hiding a dialog that was never shown does nothing.
        if (isShow) {
            mLoadingFragment.show(getSupportFragmentManager(), "");
        } else {
            if (mLoadingFragment.isAdded()) {
                mLoadingFragment.dismiss();
            }
        }
    }
}
