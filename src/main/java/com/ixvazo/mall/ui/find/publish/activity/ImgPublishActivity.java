/*
 * Runs the screen for composing an image post. The user picks up to six images into a three-column
 * grid that can be reordered by dragging, then adds up to five labels, an optional place and, when
 * the shop row is shown, up to three shop items, and submits. Picked images live in two parallel
 * lists: mUriList feeds the grid and keeps an add entry at index 0, while mPathList holds file
 * paths, so grid position p maps to path index p-1, and every add, remove and move updates both
 * lists. Labels, the place and shops come back from other screens through onActivityResult, keyed
 * by the request-code fields. The commit button passes everything to the presenter, which answers
 * through subSuccess, fail and setShowLoading.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.FindAddShopBean;
import com.ixvazo.mall.bean.event.EventWorksContentChange;
import com.ixvazo.mall.contract.find.ImgPublishContract;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.find.ImgPublishPresenter;
import com.ixvazo.mall.ui.find.publish.adapter.ImgAddImageAdapter;
import com.ixvazo.mall.ui.find.publish.adapter.LabelAdapter;
import com.ixvazo.mall.ui.find.publish.view.AddedShopView;
import com.ixvazo.mall.ui.find.publish.view.ItemTouchCallback;
import com.ixvazo.mall.ui.find.publish.view.ItemTouchHelper;
import com.ixvazo.mall.ui.find.publish.view.SolveEditTextScrollClash;
import com.ixvazo.mall.ui.mall.travel.activity.PreviewImageActivity;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.MyPicassoEngine;
import com.ixvazo.mall.widget.TouchAnimeTextView;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.ViewUtil;

/**
 * Serves as the grid adapter's add-entry and image listener, the presenter's view, and the drag
 * callback's move listener, so all four kinds of callback land on this one instance and share its
 * lists.
 */
public class ImgPublishActivity extends MvpBaseActivity<ImgPublishPresenter> implements ImgAddImageAdapter.OnImageAddListener,
        ImgAddImageAdapter.OnImageClickListener, ImgPublishContract.View , ItemTouchCallback.ItemTouchMoveListener {
    @BindView(R.id.img_publish_select_address)
    ConstraintLayout mImgPublishSelectAddress;
    @BindView(R.id.img_publish_select_shop)
    ConstraintLayout mImgPublishSelectShop;
    @BindView(R.id.img_publish_select_shop_line)
    View mViewLine;
    @BindView(R.id.img_publish_rv)
    RecyclerView mImgPublishRv;
    @BindView(R.id.img_publish_label_rv)
    RecyclerView mImgPublishLabelRv;
    @BindView(R.id.img_publish_commit)
    TouchAnimeTextView mImgPublishCommit;
    @BindView(R.id.img_publish_back)
    ImageView mImgPublishBack;
    @BindView(R.id.img_publish_address)
    TextView mImgPublishAddress;
    @BindView(R.id.img_publish_label_tips)
    TextView mImgPublishLabelTips;
    @BindView(R.id.img_publish_shop_ll)
    LinearLayout mImgPublishShopLl;
    @BindView(R.id.img_publish_edit_title)
    EditText mImgPublishEditTitle;
    @BindView(R.id.img_publish_edit_content)
    EditText mImgPublishEditContent;
    @BindView(R.id.img_publish_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.img_publish_address_img)
    ImageView mImgPublishAddressImg;
    @BindView(R.id.img_publish_address_arrow)
    ImageView mImgPublishAddressArrow;
    /**
     * Created on the first setShowLoading(true) and reused on later calls, so at most one loading
     * dialog exists per screen.
     */
    private AlertDialog mAlertDialog;
    /**
     * Each request code tells onActivityResult which screen returned: CAM_CODE is the Matisse
     * picker, and the others are the label, address and shop screens.
     */
    private final int CAM_CODE = 3;
    private final int LABEL_CODE = 4;
    private final int ADDRESS_CODE = 5;
    private final int ADD_SHOP_CODE = 6;


    private LabelAdapter mLabelAdapter;
    /**
     * Null means no place is chosen. The address result sets or clears it, the commit passes it to
     * the presenter as is, and the address button tells the search screen whether one is already
     * set.
     */
    private PoiItem mPoiItem;

    /**
     * Starts the screen with no extras, so every draft begins empty.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ImgPublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_img_publish;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initSomeData() {
        // Builds the image grid and the label row before tinting the address icons to their
        // default, not-chosen colours.
        initRv();
        mImgPublishAddressImg.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_title));
        mImgPublishAddressArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_gray));
        // Only logged-in users whose isVip is non-zero can attach shops. For everyone else, the selector and
        // its divider are hidden.
        if (UserManager.getUser() == null || UserManager.getUser().getIsVip()==0){
            mImgPublishSelectShop.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
        else {
            mImgPublishSelectShop.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }
        // Installs a touch listener on the content field, which sits inside the outer ScrollView.
        mImgPublishEditContent.setOnTouchListener(new SolveEditTextScrollClash(mImgPublishEditContent));
    }

    /**
     * Wires the image grid (adapter, three-column layout, spacing, drag) and the horizontal label
     * row with its long-press delete popup.
     */
    public void initRv() {
        // Index 0 of mUriList is the add entry and never a picked image. Every offset of one
        // between the grid position and mPathList relies on it staying first.
        mUriList.add(Uri.parse("添加"));
        mAddImageAdapter = new ImgAddImageAdapter(mUriList);
        mAddImageAdapter.setOnImageAddListener(this);
        mAddImageAdapter.setOnImageClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // The span count of 3 matches the GridLayoutManager, and items are spaced 6dp apart.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ViewUtil.dp2Px(mContext, 6), false);
        mImgPublishRv.addItemDecoration(gridSpacingItemDecoration);
        mImgPublishRv.setLayoutManager(manager);
        mImgPublishRv.setAdapter(mAddImageAdapter);
        // With nested scrolling off, the grid moves with the outer ScrollView instead of scrolling
        // on its own.
        mImgPublishRv.setNestedScrollingEnabled(false);
        // Drags are reported through ItemTouchCallback to this activity's onItemMove, which
        // reorders both lists.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchCallback(this));
        touchHelper.attachToRecyclerView(mImgPublishRv);


        mLabelAdapter = new LabelAdapter(mLabels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mImgPublishLabelRv.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_label_divider));
        mImgPublishLabelRv.addItemDecoration(dividerItemDecoration);
        mImgPublishLabelRv.setAdapter(mLabelAdapter);

        mLabelAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, final View view, final int position) {
                Log.i("sss", "setOnItemChildLongClickListener");
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
                // The popup is created focusable, with its size wrapped to the inflated delete
                // layout.
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Removes the label at the position captured when the long press happened,
                        // then refreshes the adapter. Once the last label is gone, the row is
                        // hidden and the hint goes back to its original text.
                        mLabels.remove(position);
                        mLabelAdapter.setNewData(mLabels);
                        if (mLabels.size() == 0) {
                            mImgPublishLabelRv.setVisibility(View.GONE);
                            mImgPublishLabelTips.setText("(选择合适的标签会有更多赞~)");
                        }
                    }
                });
                int lotion[] = new int[2];
                //得到当前控件View在屏幕中的位置，并将其保存在int[]中
                view.getLocationOnScreen(lotion);
                // x starts at the label's left edge plus half of (label width minus 45dp), and y
                // is 60dp above the label. Example: a label at x=100px with width 200px and
                // 45dp=135px gives 100+(200-135)/2 = 132px.
                popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, lotion[0] + (view.getWidth() - ViewUtil.dp2Px(mContext, 45)) / 2, lotion[1] - ViewUtil.dp2Px(mContext, 60));
                return false;
            }
        });
    }

    @Override
    protected int getStatusBarType() {
        return 4;
    }

    /**
     * The grid adapter is bound to mUriList. mPathList holds picked file paths for upload, and
     * mUriList holds the same images as URIs, shifted one place by the add entry.
     */
    ImgAddImageAdapter mAddImageAdapter;
    List<String> mPathList = new ArrayList<>();;
    List<Uri> mUriList = new ArrayList<>();;
    @Override
    public void onAddButtonClick() {
        // The cap counts only real images in mPathList, so the add entry does not use up a slot.
        if(mPathList!=null&&mPathList.size()>=6){
            ToastUtils.showToast(mContext,"最多选择6张图片哦");
        }else {
           requestPermissions();
        }
    }

    @Override
    public void onImageClick(int position) {
        // Copies the list so the add entry can be dropped without touching the grid's data. Grid
        // position p becomes preview index p-1: tapping the third cell (position 2) opens the
        // preview at the second image.
        ArrayList<Uri> mRealImgList = new ArrayList<>(mUriList);
        mRealImgList.remove(0);//第一个是加号
        String[] imgUrl = new String[mRealImgList.size()];
        for (int i = 0; i < mRealImgList.size(); i++) {
            imgUrl[i] = mRealImgList.get(i).toString();
        }
        PreviewImageActivity.startActivity(mContext, imgUrl, position - 1);
    }

    @Override
    public void onImageCancelClick(int position) {
        // Removes the same image from both lists using the one-place offset: cancelling grid
        // position 1 removes mPathList[0].
        mUriList.remove(position);
        mPathList.remove(position-1);
        mAddImageAdapter.notifyDataSetChanged();
    }

    /**
     * mLabels is handed to the label adapter and to the label screen. mGoods is rebuilt from the
     * shop views each time it is needed, so it is never kept up to date between uses.
     */
    private List<String> mLabels=new ArrayList<>();
    private List<String> mGoods=new ArrayList<>();

    @Override
    protected ImgPublishPresenter bindPresenter() {
        return new ImgPublishPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAM_CODE && resultCode == RESULT_OK) {

            // Paths and URIs from the same picker result are appended in the order Matisse returns
            // them, keeping index i in mPathList aligned with i+1 in mUriList.
            mPathList.addAll(Matisse.obtainPathResult(data));
            mUriList.addAll(Matisse.obtainResult(data));
            mAddImageAdapter.notifyDataSetChanged();
        }
        if (requestCode == LABEL_CODE && resultCode == RESULT_OK) {
            // The label row is shown when the first label arrives.
            if(mImgPublishLabelRv.getVisibility()!=View.VISIBLE){
                mImgPublishLabelRv.setVisibility(View.VISIBLE);
            }
            // The returned label is added to the ones already picked (at most 5).
            String stringExtra = data.getStringExtra("label");
            mLabels.add(stringExtra);
            mLabelAdapter.setNewData(mLabels);
            if (mLabels.size()>0){
                mImgPublishLabelTips.setText("（长按标签可删除哦~）");
            }
        }
        // OK stores the chosen place and switches the icon, text and arrow to the highlight
        // colour. Result code -10 clears the place and restores the default look. Any other code,
        // such as a plain cancel, leaves the current place unchanged.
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
        // Each returned shop becomes its own AddedShopView appended to the container, which is
        // made visible on the first one.
        if (requestCode == ADD_SHOP_CODE && resultCode == RESULT_OK) {
            if(mImgPublishShopLl.getVisibility()!=View.VISIBLE){
                mImgPublishShopLl.setVisibility(View.VISIBLE);
            }
            final AddedShopView addedShopView = new AddedShopView(mContext);
            FindAddShopBean addShopBean = data.getParcelableExtra("addShop");
            addedShopView.setData(addShopBean);
            addedShopView.getAddedShopDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImgPublishShopLl != null) {
                        // Removes the view only while it is still attached. The container is
                        // hidden again when no shop views remain.
                        if (addedShopView.getParent() != null) {
                            mImgPublishShopLl.removeView(addedShopView);
                        }
                        if (mImgPublishShopLl != null && mImgPublishShopLl.getChildCount() == 0) {
                            mImgPublishShopLl.setVisibility(View.GONE);
                        }
                    }
                }
            });
            mImgPublishShopLl.addView(addedShopView);
        }
        // Runs after every result, including cancelled ones. The 100ms delay lets newly added rows
        // be laid out before the ScrollView jumps to the bottom.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(mContext)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .capture(true)
                                    .maxSelectable(6 - mPathList.size())
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .captureStrategy(new CaptureStrategy(true, "com.ixvazo.mall.FileProvider"))
                                    .imageEngine(new MyPicassoEngine())
                                    .theme(R.style.Matisse_MyApp)
                                    .forResult(CAM_CODE);
                        } else {
                            // When any permission is refused, a dialog offers to open this app's
                            // system settings page.
                            AlertDialogUtils.showDialog(mContext, "请在设置中心打开读写手机存储,相机权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        Intent localIntent = new Intent();
                                        // NEW_TASK is added because the settings screen is started
                                        // from mContext rather than directly through this
                                        // activity's own startActivity.
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                                        mContext.startActivity(localIntent);
                                    } catch (Exception ex) {
                                    }
                                }
                            });
                        }
                    }
                });

    }

    /**
     * A single click handler for the back, commit, address, label and shop buttons, dispatched by
     * view id.
     */
    @OnClick({R.id.img_publish_back, R.id.img_publish_commit, R.id.img_publish_select_address, R.id.img_publish_select_label, R.id.img_publish_select_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_publish_back:
                onBackPressed();
                break;
            case R.id.img_publish_commit:
                // Submission stops right here when checkIsNotLogin returns true.
                if (UserManager.checkIsNotLogin(mContext)) {
                    return;
                }
                // The button is disabled so a second tap cannot submit again while the presenter
                // works. subSuccess and fail re-enable it.
                mImgPublishCommit.setEnable(false);
                mGoods.clear();
                // Goods ids are read from the shop views in their display order. The cast holds
                // because only AddedShopView instances are ever added to this container.
                for (int i = 0; i < mImgPublishShopLl.getChildCount(); i++) {
                    AddedShopView addedShopView = ((AddedShopView) mImgPublishShopLl.getChildAt(i));
                    mGoods.add(addedShopView.getGoodsId());
                }
                mPresenter.checkDateAndSet(mImgPublishEditTitle.getText().toString(), mImgPublishEditContent.getText().toString(),
                        mPathList, mPoiItem, mLabels, mGoods);
                break;
            case R.id.img_publish_select_address:
                // Both location permissions must be granted before the search screen opens. The
                // boolean passed tells it whether a place is already set.
                RxPermissions rxPermission = new RxPermissions(mContext);
                rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (mPoiItem == null)
                                        SearchAddressActivity.startActivity(mContext, ADDRESS_CODE, false);
                                    else {
                                        SearchAddressActivity.startActivity(mContext, ADDRESS_CODE, true);
                                    }
                                } else {
                                    //授权禁止
                                    AlertDialogUtils.showDialog(mContext, "请在设置中心打开手机定位权限", new AlertDialogUtils.OnPositiveListener() {
                                        @Override
                                        public void onPostive() {
                                            try {
                                                Intent localIntent = new Intent();
                                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                                startActivity(localIntent);
                                            } catch (Exception ex) {
                                            }
                                        }
                                    });
                                }
                            }
                        });
                break;
            case R.id.img_publish_select_label:
                // The five-label cap is checked before the label screen opens. The cast works
                // because mLabels is created as an ArrayList.
                if (mLabels != null && mLabels.size() >= 5) {
                    ToastUtils.showToast(mContext, "最多选择5个标签哦");
                } else {
                    SelectLabelActivity.startActivity(mContext, LABEL_CODE, (ArrayList<String>) mLabels);
                }
                break;
            case R.id.img_publish_select_shop:
                // The three-shop cap counts the shop views on screen. Below the cap, the current
                // ids are rebuilt and sent along to the shop screen.
                if (mImgPublishShopLl != null && mImgPublishShopLl.getChildCount() >= 3) {
                    ToastUtils.showToast(mContext, "最多可添加3个商品哦");
                } else {
                    mGoods.clear();
                    for (int i = 0; i < mImgPublishShopLl.getChildCount(); i++) {
                        AddedShopView addedShopView = ((AddedShopView) mImgPublishShopLl.getChildAt(i));
                        mGoods.add(addedShopView.getGoodsId());
                    }
                    AddShopActivity.startActivity(mContext,ADD_SHOP_CODE, (ArrayList<String>) mGoods);
                }
                break;
        }
    }

    @Override
    public void subSuccess() {
        mImgPublishCommit.setEnable(true);
        ToastUtils.showToast(mContext, "发布成功");
        EventBus.getDefault().post(new EventWorksContentChange());
        finish();
    }

    @Override
    public void setShowLoading(boolean isShow) {
        if (isShow) {
            if (mAlertDialog == null) {
                mAlertDialog = AlertDialogUtils.showLoding(this, "发布中", false);
            } else if (!mAlertDialog.isShowing()) {
                mAlertDialog.show();
            }
        } else {
            if(mAlertDialog!=null&&mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    @Override
    public void fail(String msg) {
        mImgPublishCommit.setEnable(true);
        setShowLoading(false);
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(mImgPublishEditTitle.getText().toString())
                && TextUtils.isEmpty(mImgPublishEditContent.getText().toString()) && (mPathList == null || mPathList.size() == 0)) {
            finish();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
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
                    }).create();
            alertDialog.show();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.i("sss",fromPosition+"   "+toPosition);
        swipList(fromPosition,toPosition,mUriList);
        swipList(fromPosition-1,toPosition-1,mPathList);
        mAddImageAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Moves one element by swapping neighbours step by step, so the items in between shift by one.
     * Example: from 1 to 3 swaps (1,2) then (2,3), leaving the item at 3 and the old items 2 and 3
     * at 1 and 2.
     */
    private void swipList(int fromPosition, int toPosition,List<?> mData) {
        //向下拖动或者向上拖动
        if (fromPosition < toPosition) {
            //按照正序拖动item
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            //向上拖动item
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
    }
}
