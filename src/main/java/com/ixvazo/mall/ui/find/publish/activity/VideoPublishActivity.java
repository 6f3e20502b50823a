/*
 * Lets the user compose and submit a video post: the video file, its thumbnail and an optional
 * cover path arrive as intent extras, and the user then adds a cover, up to five labels, one place
 * and up to three products. Each picker screen is launched with its own request code and reports
 * back through onActivityResult, which updates the shared state (videoCover, mLabels, mPoiItem and
 * the product views in mImgPublishShopLl). On commit, product ids are read back from those views
 * and everything goes to the presenter's checkDateAndSet. The presenter then drives the View
 * callbacks: setShowLoading, onUploadProgress, and finally subSuccess or fail, which re-enable the
 * commit button.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.FindAddShopBean;
import com.ixvazo.mall.bean.event.EventWorksContentChange;
import com.ixvazo.mall.contract.find.VideoPublishContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.find.VideoPublishPresenter;
import com.ixvazo.mall.ui.find.publish.adapter.LabelAdapter;
import com.ixvazo.mall.ui.find.publish.view.AddedShopView;
import com.ixvazo.mall.ui.find.publish.view.SolveEditTextScrollClash;
import com.ixvazo.mall.ui.mall.main.activity.GoodsVideoActivity;
import com.ixvazo.mall.ui.mall.travel.activity.PreviewImageActivity;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.DrawableCenterTextView;
import com.ixvazo.mall.widget.MyPicassoEngine;
import com.ixvazo.mall.widget.ResizeImageView;
import com.ixvazo.mall.widget.TouchAnimeTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.ViewUtil;

import view.MyLoadingFragment;

public class VideoPublishActivity extends MvpBaseActivity<VideoPublishPresenter> implements VideoPublishContract.View {
    @BindView(R.id.img_publish_back)
    ImageView mImgPublishBack;
    /**
     * Local path of the chosen cover image; null or empty means no cover is set, and the add,
     * cover, cancel and caption views are toggled around that state.
     */
    private String videoCover;
    private String videoPath;
    private String videoThem;
    /**
     * Loading dialog shown while publishing; created on first use in setShowLoading and reused
     * afterwards.
     */
    private MyLoadingFragment mAlertDialog;
    @BindView(R.id.img_publish_edit_content)
    EditText mImgPublishEditContent;
    @BindView(R.id.img_publish_commit)
    TouchAnimeTextView mImgPublishCommit;
    @BindView(R.id.img_publish_thumbnail)
    ImageView mImgPublishThumbnail;
    @BindView(R.id.img_publish_add_img)
    DrawableCenterTextView mImgPublishAddImg;
    @BindView(R.id.img_publish_cover_text)
    TextView mImgPublishCoverText;
    @BindView(R.id.img_publish_cover)
    ResizeImageView mImgPublishCover;
    @BindView(R.id.img_publish_cancel)
    FrameLayout mImgPublishCancel;
    @BindView(R.id.img_publish_label_rv)
    RecyclerView mImgPublishLabelRv;
    @BindView(R.id.img_publish_label_tips)
    TextView mImgPublishLabelTips;
    private LabelAdapter mLabelAdapter;
    /**
     * Request codes that onActivityResult uses to tell the four picker results apart, so they must
     * stay distinct from each other.
     */
    private final int CAM_CODE = 3;
    private final int LABEL_CODE = 4;
    private final int ADDRESS_CODE = 5;
    private final int ADD_SHOP_CODE = 6;
    @BindView(R.id.img_publish_address)
    TextView mImgPublishAddress;
    @BindView(R.id.img_publish_address_img)
    ImageView mImgPublishAddressImg;
    @BindView(R.id.img_publish_address_arrow)
    ImageView mImgPublishAddressArrow;
    @BindView(R.id.img_publish_select_shop_line)
    View mViewLine;
    @BindView(R.id.img_publish_select_shop)
    ConstraintLayout mImgPublishSelectShop;
    @BindView(R.id.img_publish_select_address)
    ConstraintLayout mImgPublishSelectAddress;
    /**
     * Place picked in SearchAddressActivity; null means no place is set, and that also decides the
     * flag passed when the picker is reopened.
     */
    private PoiItem mPoiItem;
    /**
     * The same list instance backs LabelAdapter and is cast to ArrayList when passed to
     * SelectLabelActivity, which works because it is only mutated and never reassigned.
     */
    private List<String> mLabels = new ArrayList<>();
    /**
     * Scratch list of product ids, cleared and rebuilt from the AddedShopView children before each
     * use, so the views stay the source of truth.
     */
    private List<String> mGoods = new ArrayList<>();

    @BindView(R.id.img_publish_shop_ll)
    LinearLayout mImgPublishShopLl;
    @BindView(R.id.img_publish_edit_title)
    EditText mImgPublishEditTitle;


    /**
     * The extra keys written here must match the ones read back in initSomeData; videoCover may be
     * null when no cover has been chosen yet.
     */
    public static void startActivity(Context context, String videoPath, String videoThem, String videoCover) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoThem", videoThem);
        intent.putExtra("videoCover", videoCover);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_video_publish;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected VideoPublishPresenter bindPresenter() {
        return new VideoPublishPresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        // videoThem must be non-null, because new File(null) throws a NullPointerException before
        // any view is set up.
        videoPath = getIntent().getStringExtra("videoPath");
        videoThem = getIntent().getStringExtra("videoThem");
        videoCover = getIntent().getStringExtra("videoCover");
        File file = new File(videoThem);
        ImageUtils.displayImage(mImgPublishThumbnail, file);
        // Shows the add-cover button when no cover path came in; otherwise it loads the cover and
        // shows the cancel control and caption, mirroring the cancel click handler.
        if (TextUtils.isEmpty(videoCover)) {
            mImgPublishAddImg.setVisibility(View.VISIBLE);
            mImgPublishCancel.setVisibility(View.GONE);
            mImgPublishCover.setVisibility(View.GONE);
            mImgPublishCoverText.setVisibility(View.GONE);
        } else {
            File file1 = new File(videoCover);
            ImageUtils.displayImage(mImgPublishCover, file1);
            mImgPublishAddImg.setVisibility(View.GONE);
            mImgPublishCancel.setVisibility(View.VISIBLE);
            mImgPublishCover.setVisibility(View.VISIBLE);
            mImgPublishCoverText.setVisibility(View.VISIBLE);
        }
        // The label list must be wired up here, before any LABEL_CODE result can call setNewData
        // on mLabelAdapter.
        initRv();
        mImgPublishAddressImg.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_title));
        mImgPublishAddressArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_gray));
        // The add-product row and its divider appear only for a logged-in user whose getIsVip() is
        // non-zero; with no user or a zero value both are hidden.
        if (UserManager.getUser() == null || UserManager.getUser().getIsVip() == 0) {
            mImgPublishSelectShop.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            mImgPublishSelectShop.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }

        // Installs the touch handler from SolveEditTextScrollClash on the multi-line content box.
        mImgPublishEditContent.setOnTouchListener(new SolveEditTextScrollClash(mImgPublishEditContent));
    }

    /**
     * Shows the labels in a horizontal list with a custom divider; a long press on a label opens a
     * small delete popup above it.
     */
    public void initRv() {
        mLabelAdapter = new LabelAdapter(mLabels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mImgPublishLabelRv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_label_divider));
        mImgPublishLabelRv.addItemDecoration(dividerItemDecoration);
        mImgPublishLabelRv.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Records each long press under the "sss" log tag.
                Log.i("sss", "setOnItemChildLongClickListener");
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
                // Passing true as the last argument makes the popup focusable, so it takes touches
                // until it is dismissed.
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // position was captured when the long press happened, so this removes the
                        // label at that index in mLabels and then redraws the adapter from the
                        // same list.
                        mLabels.remove(position);
                        mLabelAdapter.setNewData(mLabels);
                        // Once the last label is gone, the list is hidden and the original hint
                        // text comes back, undoing what the LABEL_CODE result did.
                        if (mLabels.size() == 0) {
                            mImgPublishLabelRv.setVisibility(View.GONE);
                            mImgPublishLabelTips.setText("(选择合适的标签会有更多赞~)");
                        }
                    }
                });
                int[] lotion = new int[2];
                // Reads the pressed item's top-left corner in screen pixels to anchor the popup.
                view.getLocationOnScreen(lotion);
                // Centres a 45dp-wide popup over the item and puts it 60dp above the item's top;
                // for example, with item x=100px, width=200px and 45dp=90px, x is
                // 100+(200-90)/2=155.
                popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, lotion[0] + (view.getWidth() - ViewUtil.dp2Px(mContext, 45)) / 2,
                        lotion[1] - ViewUtil.dp2Px(mContext, 60));

                return false;
            }
        });
    }


    @Override
    protected int getStatusBarType() {
        return 4;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with exactly one path is taken, which matches maxSelectable(1) in
        // requestPermissions; the path becomes videoCover and the views switch to their
        // cover-present state.
        if (requestCode == CAM_CODE && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            if (strings != null && strings.size() == 1) {
                mImgPublishAddImg.setVisibility(View.GONE);
                mImgPublishCover.setVisibility(View.VISIBLE);
                mImgPublishCoverText.setVisibility(View.VISIBLE);
                mImgPublishCancel.setVisibility(View.VISIBLE);
                videoCover = strings.get(0);
                ImageUtils.displayImage(mImgPublishCover, new File(videoCover));
            }

        }

        // data is read without a null check, so SelectLabelActivity has to return an intent
        // carrying the "label" extra with RESULT_OK.
        if (requestCode == LABEL_CODE && resultCode == RESULT_OK) {
            if (mImgPublishLabelRv.getVisibility() != View.VISIBLE) {
                mImgPublishLabelRv.setVisibility(View.VISIBLE);
            }
            String stringExtra = data.getStringExtra("label");
            mLabels.add(stringExtra);
            mLabelAdapter.setNewData(mLabels);
            // After adding, the list has at least one entry, so the hint switches to the
            // long-press-to-delete tip.
            if (mLabels.size() > 0) {
                mImgPublishLabelTips.setText("（长按标签可删除哦~）");
            }
        }

        // RESULT_OK stores the returned PoiItem and shows its title in the highlight colour, while
        // result code -10 clears the place and restores the colours and text set in initSomeData.
        // Any other result code leaves the current place unchanged.
        if (requestCode == ADDRESS_CODE) {
            if (resultCode == RESULT_OK) {
                mPoiItem = data.getParcelableExtra("address");
                mImgPublishAddressImg.setColorFilter(ContextCompat.getColor(mContext, R.color.color_publish_label));
                mImgPublishAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_publish_label));
                mImgPublishAddress.setText(mPoiItem.getTitle());
                mImgPublishAddressArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.color_publish_label));
            } else if (resultCode == -10) {
                mPoiItem = null;
                mImgPublishAddressImg.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_title));
                mImgPublishAddress.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
                mImgPublishAddressArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_gray));
                mImgPublishAddress.setText("你在哪里");
            }
        }
        // Each product result adds one AddedShopView to the container; the views themselves hold
        // the goods ids that commit and the product picker read later.
        if (requestCode == ADD_SHOP_CODE && resultCode == RESULT_OK) {
            if (mImgPublishShopLl.getVisibility() != View.VISIBLE) {
                mImgPublishShopLl.setVisibility(View.VISIBLE);
            }
            final AddedShopView addedShopView = new AddedShopView(mContext);
            FindAddShopBean addShopBean = data.getParcelableExtra("addShop");
            addedShopView.setData(addShopBean);
            addedShopView.getAddedShopDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete button removes its own view, and the container hides again once
                    // it has no children left, so an empty product section takes no space.
                    if (mImgPublishShopLl != null) {
                        if (addedShopView.getParent() != null)
                            mImgPublishShopLl.removeView(addedShopView);
                        if (mImgPublishShopLl != null && mImgPublishShopLl.getChildCount() == 0) {
                            mImgPublishShopLl.setVisibility(View.GONE);
                        }
                    }
                }
            });
            mImgPublishShopLl.addView(addedShopView);
        }
    }

    /**
     * Handles every tappable control on the screen in a single switch on the view id.
     */
    @OnClick({R.id.img_publish_back, R.id.img_publish_video_pre, R.id.img_publish_add_layout, R.id.img_publish_select_label, R.id.img_publish_cancel, R.id.img_publish_select_address, R.id.img_publish_commit, R.id.img_publish_select_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_publish_video_pre://视频预览
                File file = new File(videoPath);
                try {
                    String videoUrl = Uri.parse("file://" + file.getAbsolutePath()).toString();
                    GoodsVideoActivity.startActicity(mContext, videoUrl, false);
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "视频预览失败");
                }
                break;
            case R.id.img_publish_add_layout:
                if (TextUtils.isEmpty(videoCover)) {
                    requestPermissions();
                } else {//预览封面
                    String[] imgUrl = new String[1];
                    try {
                        imgUrl[0] = Uri.parse("file://" + videoCover).toString();
                        PreviewImageActivity.startActivity(mContext, imgUrl, 0);
                    } catch (Exception e) {
                        ToastUtils.showToast(mContext, "预览失败");
                    }
                }
                break;
            case R.id.img_publish_back:
                onBackPressed();
                break;
            case R.id.img_publish_select_label:
                // Caps labels at five: a sixth tap shows a toast and returns without opening the
                // label picker.
                if (mLabels != null && mLabels.size() >= 5) {
                    ToastUtils.showToast(mContext, "最多选择5个标签哦");
                    return;
                }
                // The current labels are passed along so the label screen knows what is already
                // chosen.
                SelectLabelActivity.startActivity(mContext, LABEL_CODE, (ArrayList<String>) mLabels);
                break;
            case R.id.img_publish_cancel:
                // Clearing videoCover means commit sends null for the cover and the next tap on
                // the cover area opens the picker again.
                videoCover = null;
                mImgPublishAddImg.setVisibility(View.VISIBLE);
                mImgPublishCancel.setVisibility(View.GONE);
                mImgPublishCover.setVisibility(View.GONE);
                mImgPublishCoverText.setVisibility(View.GONE);
                break;
            case R.id.img_publish_select_address:
                // Asks for both location permissions; a single true means all were granted, and
                // anything else leads to a dialog that opens this app's settings page.
                RxPermissions rxPermission = new RxPermissions(mContext);
                rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The last argument tells SearchAddressActivity whether a place is
                            // already chosen, that is, whether mPoiItem is non-null.
                            if (mPoiItem == null) {
                                SearchAddressActivity.startActivity(mContext, ADDRESS_CODE, false);
                            } else {
                                SearchAddressActivity.startActivity(mContext, ADDRESS_CODE, true);
                            }

                        } else {
                            AlertDialogUtils.showDialog(mContext, "请在设置中心打开手机定位权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {

                                    // Opens the system app-details screen for this package; any
                                    // exception is swallowed so a failed launch only closes the
                                    // dialog.
                                    try {
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(localIntent);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                });


                break;
            case R.id.img_publish_commit:
                // Commit runs only when checkIsNotLogin returns false. The button is disabled
                // first to block repeat taps, and subSuccess or fail turn it back on.
                if (!UserManager.checkIsNotLogin(mContext)) {
                    mImgPublishCommit.setEnable(false);
                    mGoods.clear();
                    // Gathers goods ids in the order the product views appear; every child of
                    // mImgPublishShopLl is assumed to be an AddedShopView.
                    for (int i = 0; i < mImgPublishShopLl.getChildCount(); i++) {
                        AddedShopView addedShopView = (AddedShopView) mImgPublishShopLl.getChildAt(i);
                        mGoods.add(addedShopView.getGoodsId());
                    }
                    // Hands title, content, paths, place, labels and goods to the presenter;
                    // videoCover and mPoiItem may be null here.
                    mPresenter.checkDateAndSet(mImgPublishEditTitle.getText().toString(), mImgPublishEditContent.getText().toString(), videoPath, videoCover,
                            mPoiItem, mLabels, mGoods);
                }

                break;
            case R.id.img_publish_select_shop:
                // Caps products at three by counting the views already in the container, not by
                // looking at mGoods.
                if (mImgPublishShopLl != null && mImgPublishShopLl.getChildCount() >= 3) {
                    ToastUtils.showToast(mContext, "最多可添加3个商品哦");
                    return;
                }
                // Rebuilds mGoods from the views so AddShopActivity gets the ids already added.
                mGoods.clear();
                for (int i = 0; i < mImgPublishShopLl.getChildCount(); i++) {
                    AddedShopView addedShopView = (AddedShopView) mImgPublishShopLl.getChildAt(i);
                    mGoods.add(addedShopView.getGoodsId());
                }
                AddShopActivity.startActivity(mContext, ADD_SHOP_CODE, (ArrayList<String>) mGoods);
                break;
        }
    }

    /**
     * Needs storage and camera permission together; when all are granted it opens a single-image
     * picker that can also take a photo, and the result comes back under CAM_CODE.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(mContext)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .capture(true)//通过相机拍摄
                                    .maxSelectable(1)// 图片选择的最多数量
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))// 列表中每个图片的大小
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)// 微缩图的大小
                                    .captureStrategy(new CaptureStrategy(true, "com.ixvazo.mall.FileProvider"))
                                    .imageEngine(new MyPicassoEngine())
                                    .theme(R.style.Matisse_MyApp)
                                    .forResult(CAM_CODE);
                        } else {
                            // When any permission is refused, the user is offered a shortcut to
                            // the app's settings page instead of the picker.
                            AlertDialogUtils.showDialog(mContext, "请在设置中心打开读写手机存储,相机权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package",
                                                mContext.getPackageName(), null));
                                        mContext.startActivity(localIntent);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * super is not called, so back never closes the screen by itself; only the positive button
     * finishes it, and the dialog cannot be dismissed by tapping outside.
     */
    @Override
    public void onBackPressed() {
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("取消发布")
                .setCancelable(false)
                .setMessage("确认放弃当前编辑的内容?")
                .setPositiveButton(R.string.give_up, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.wrong_click), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Creates the dialog lazily and only shows it when it is not already added, which avoids
     * adding the same fragment twice. Hiding it is skipped when it is not attached.
     */
    @Override
    public void setShowLoading(boolean isShow) {
        if (isShow) {
            if (mAlertDialog == null) {
                mAlertDialog = MyLoadingFragment.newInstance("发布中");
                // setBackIsCancel(false) is called on the dialog when it is first created.
                mAlertDialog.setBackIsCancel(false);
                mAlertDialog.show(getSupportFragmentManager(), "");
            } else if (!mAlertDialog.isAdded())
                mAlertDialog.show(getSupportFragmentManager(), "");

        } else if (mAlertDialog != null && mAlertDialog.isAdded())
            mAlertDialog.dismiss();
    }

    /**
     * Posts EventWorksContentChange on the default EventBus and then finishes this screen.
     */
    @Override
    public void subSuccess() {
        mImgPublishCommit.setEnable(true);
        ToastUtils.showToast(mContext, "发布成功");
        EventBus.getDefault().post(new EventWorksContentChange());
        finish();
    }

    /**
     * Re-enables commit and hides the loading dialog so the user can fix the input and try again;
     * msg is shown as a toast.
     */
    @Override
    public void fail(String msg) {
        mImgPublishCommit.setEnable(true);
        setShowLoading(false);
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Progress text reaches the dialog only while it is attached; updates that arrive before it
     * shows or after it is dismissed are dropped.
     */
    @Override
    public void onUploadProgress(String pro) {
        if (mAlertDialog != null && mAlertDialog.isAdded())
            mAlertDialog.setTips(pro);
    }
}
