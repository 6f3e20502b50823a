/*
 * Shows the user's profile (avatar, nickname, signature) and lets each be edited. getData asks the
 * presenter for the user, and getUserSucess fills the views and caches the bean. Tapping the
 * avatar requests storage permissions, opens the Matisse picker for one image, and crops it in
 * MCropActivity using UCrop's options, writing to a file from getOutputPath. The crop result
 * starts a compress-and-upload through the presenter behind a loading dialog, which showError,
 * setShowLoading(false) or upDataFailed dismiss. Nickname and signature are edited in other
 * screens and return through onActivityResult, which updates both the views and the cached bean.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.FindUserBean;
import com.ixvazo.mall.contract.user.UserInfoContract;
import com.ixvazo.mall.presenter.user.UserInfoPresenter;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.MyPicassoEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import view.CircleImageView;

/**
 * 修改个人信息界面
 */

public class UserInfoActivity extends MvpBaseActivity<UserInfoPresenter> implements UserInfoContract.View {


    @BindView(R.id.user_info_img)
    CircleImageView mUserInfoImg;
    @BindView(R.id.user_info_name)
    TextView mUserInfoName;
    @BindView(R.id.user_info_label)
    TextView mUserInfoLabel;
    /**
     * Request codes that onActivityResult uses to tell which launched screen returned; the
     * branches are independent ifs, so the codes must differ from each other and from
     * UCrop.REQUEST_CROP or two branches would run for one result.
     */
    private final int CAM_CODE = 3;
    private final int NAME_CODE = 4;
    private final int LABEL_CODE = 5;
    private String avatar;
    /**
     * Upload loading dialog; it stays null until the first crop result, so every dismiss checks
     * for null first.
     */
    private AlertDialog mAlertDialog;
    /**
     * Cropped image Uri from UCrop, kept so upDataSuccess can show it in the avatar view once the
     * upload succeeds.
     */
    private Uri resultUri;
    /**
     * Profile from the last getUserSucess; it is null until that arrives, so the nickname and
     * signature buttons do nothing before then.
     */
    private FindUserBean mFindUserBean;
    /**
     * Path of the crop destination file, which is what the presenter receives for
     * compress-and-upload; it falls back to the picker's own path if that file cannot be created.
     */
    private String imgPath;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected String getTitleText() {
        return "个人资料";
    }

    @Override
    protected UserInfoPresenter bindPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void getData() {
        mPresenter.getUserInfo();
    }

    /**
     * Turns the base loading state on before the fetch in getData; a later setShowLoading(false)
     * also closes any upload dialog.
     */
    @Override
    protected void initSomeData() {
        setShowLoading(true);
    }

    /**
     * Asks for both storage permissions together; RxPermissions' request emits a single true only
     * when all of them are granted. If granted, the picker opens for one image with camera capture
     * off and answers under CAM_CODE. Otherwise a dialog offers to open this app's system settings
     * page.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //您已经开启了权限
                            Matisse.from(mContext)
                                    .choose(MimeType.ofImage())
                                    .countable(true)//是否开启数字计数，不开启使用勾选方式（默认）
                                    .capture(false)//是否可以拍照
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)//缩放比例
                                    .captureStrategy(new CaptureStrategy(true, "com.ixvazo.mall.FileProvider"))
                                    .imageEngine(new MyPicassoEngine())//加载器
                                    .theme(R.style.Matisse_MyApp)//设置主题
                                    .forResult(CAM_CODE);
                        } else {
                            AlertDialogUtils.showDialog(mContext, "请在设置中心打开读写手机存储权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        Intent localIntent = new Intent();
                                        // The settings page is addressed by this package's name in
                                        // a package: Uri, and any exception from starting it is
                                        // caught, so a tap on the dialog cannot crash the screen.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requires exactly one picked Uri, matching maxSelectable(1); with any other count nothing
        // happens.
        if (requestCode == CAM_CODE && resultCode == RESULT_OK) {
            //选好照片
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            if (uris == null || uris.size() != 1) return;
            // The crop writes into a new timestamped file; if createNewFile throws, imgPath takes
            // the picked image's own path and cropping is skipped.
            imgPath = getOutputPath();
            File file = new File(imgPath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    imgPath = paths.get(0);
                    return;
                }
            }

            // The crop is square 1:1 under a circular dimmed overlay, capped at 300×300 px, with
            // the bottom controls hidden. setClass sends UCrop's intent to MCropActivity but keeps
            // its extras, so the result returns under UCrop.REQUEST_CROP.
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true);//隐藏底部操作菜单
            options.setCircleDimmedLayer(true);
            options.withAspectRatio(1, 1);
            options.withMaxResultSize(300, 300);
            UCrop uCrop = UCrop.of(uris.get(0), Uri.fromFile(file));
            uCrop.withOptions(options);
            Intent intent = uCrop.getIntent(mContext).setClass(this, MCropActivity.class);
            this.startActivityForResult(intent, UCrop.REQUEST_CROP);


        }

        // Keeps the output Uri for display after success, shows the loading dialog, and uploads
        // imgPath, the crop destination file.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            resultUri = UCrop.getOutput(data);
            mAlertDialog = AlertDialogUtils.showLoding(this, "修改中", false);
            mPresenter.compressAndUpLoadImg(imgPath, null, null);
        }


        // The name editor returns the nickname in the "data" extra; only the view and the cached
        // bean change here, and nothing is sent from this screen.
        if (resultCode == RESULT_OK && requestCode == NAME_CODE) {
            String nickname = data.getStringExtra("data");
            mUserInfoName.setText(nickname);
            mFindUserBean.setMember_nickname(nickname);
        }

        if (resultCode == RESULT_OK && requestCode == LABEL_CODE) {
            String mood = data.getStringExtra("data");
            // An empty signature shows the gray placeholder prompt and stores "" in the bean, so
            // the editor reopens empty; a non-empty one uses the title color.
            if (TextUtils.isEmpty(mood)) {
                mUserInfoLabel.setText("不如写个有趣的签名？");
                mUserInfoLabel.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_gray));
                mFindUserBean.setMood("");
            } else {
                mUserInfoLabel.setText(mood);
                mUserInfoLabel.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
                mFindUserBean.setMood(mood);
            }

        }

    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // The base class handles the error first; then only an upload dialog that is still showing
        // is closed.
        if (mAlertDialog != null && mAlertDialog.isShowing()) mAlertDialog.dismiss();
    }

    @Override
    public void setShowLoading(boolean isShow) {
        super.setShowLoading(isShow);
        if (!isShow && mAlertDialog != null && mAlertDialog.isShowing()) mAlertDialog.dismiss();
    }

    @Override
    public void upDataSuccess() {
        ToastUtils.showToast(mContext, "修改成功");
        // Shows the local cropped file rather than reloading the avatar from the server.
        mUserInfoImg.setImageURI(resultUri);
    }

    @Override
    public void getUserSucess(FindUserBean findUserBean) {
        mFindUserBean = findUserBean;
        // With a null bean the views keep their layout defaults and mFindUserBean stays null, so
        // the edit buttons stay inert.
        if (findUserBean != null) {
            avatar = findUserBean.getMember_avator();
            ImageUtils.displayImage(mUserInfoImg, findUserBean.getMember_avator());
            mUserInfoName.setText("" + findUserBean.getMember_nickname());
            if (TextUtils.isEmpty(findUserBean.getMood())) {
                mUserInfoLabel.setText("不如写个有趣的签名？");
                mUserInfoLabel.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_gray));
            } else {
                mUserInfoLabel.setText(findUserBean.getMood());
                mUserInfoLabel.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
            }
        }
    }

    @Override
    public void upDataFailed(String msg) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) mAlertDialog.dismiss();
        ToastUtils.showToast(mContext, msg);
    }


    @OnClick({R.id.user_update_avatar, R.id.user_update_nickname, R.id.user_update_label})
    public void onViewClicked(View view) {
        // The avatar button always goes through the permission request; each editor opens with the
        // current value and its request code, so its result lands in the matching onActivityResult
        // branch.
        switch (view.getId()) {
            case R.id.user_update_avatar:
                requestPermissions();
                break;
            case R.id.user_update_nickname:
                if (mFindUserBean != null) {
                    UpdateNameActivity.startActivity(this, mFindUserBean.getMember_nickname(), NAME_CODE);
                }
                break;
            case R.id.user_update_label:
                if (mFindUserBean != null) {
                    UpdateLabelActivity.startActivity(this, mFindUserBean.getMood(), LABEL_CODE);
                }
                break;
        }
    }


    /**
     * Names the file CROP_ plus the current time in the yyyyMMdd_HHmmssSSS pattern plus .png,
     * inside a folder on external storage that is created first if it is missing.
     */
    private String getOutputPath() {
        long currentTime = System.currentTimeMillis();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        final String time = sdf.format(new Date(currentTime));
        final String outputDir = Environment.getExternalStorageDirectory() + File.separator
                + "ssani/video";
        final File outputFolder = new File(outputDir);

        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }

        return outputDir + File.separator + "CROP_" + time + ".png";
    }

}
