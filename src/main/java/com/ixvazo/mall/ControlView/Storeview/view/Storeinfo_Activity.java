/*
 * Shows the store info screen with the avatar and shop name that Store_view_presenet cached in
 * MyApplication. Building the views also asks for camera permission, and results from camera or
 * crop screens are passed on to the avatar view. A Storeinfo_something presenter is created last
 * and kept in a field.
 */
package com.ixvazo.mall.ControlView.Storeview.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hadcn.davinci.DaVinci;

import com.ixvazo.mall.ControlView.Storeview.presennet.Storeinfo_something;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.widget.AvatarImageView;

public class Storeinfo_Activity extends BaseActivity {
    private LinearLayout store_name;
    private TextView store_choosename;
    private AvatarImageView avatarImageView;
    /**
     * Request code sent with the camera permission request.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private Storeinfo_something storeinfo_something;
    private MyApplication app;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storeinfo);
        app=(MyApplication)getApplication();
        initview();
    }

    private void initview() {
        initTitleBar1(null,R.mipmap.ic_fanhui1, "店铺", null,0);
        store_name= (LinearLayout)findViewById(R.id.store_name);
        store_choosename=(TextView)findViewById(R.id.store_choosename);
        avatarImageView = (AvatarImageView) findViewById(R.id.store_touxiang);
        // avatarImageView is looked up first because conversationWrapper may attach a listener to
        // it.
        conversationWrapper();
        try {
            // The cached values exist only after the store summary has loaded once. Any exception
            // while loading or setting them is logged and skipped, so the presenter is still
            // created.
            DaVinci.with(this).getImageLoader().load(app.getStore_img()).into(avatarImageView);
            store_choosename.setText(app.getStore_name());
        } catch (Exception e) {
            Log.e("sa店铺", "设置信息");
        }
        storeinfo_something=new Storeinfo_something(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the avatar view can finish its camera or crop flow.
        if (avatarImageView != null) {
            avatarImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 使用拍照，裁剪，大图预览相关的功能，需要管理APP相关的权限
     * 不同版本，使用的权限，需要动态进行设置
     */
    private void conversationWrapper() {

        //进行动态权限申请
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            // Reached only when CAMERA is already granted; a finished crop is then confirmed with
            // a dialog.
            avatarImageView.setAfterCropListener(new AvatarImageView.AfterCropListener() {
                @Override
                public void afterCrop(Bitmap photo) {
                    showDialogMsg("设置新头像成功！");

                }
            });
        }
    }
}
