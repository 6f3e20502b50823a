/*
 * Shares a web link through OnekeyShare after first requesting storage permissions with
 * RxPermissions. When they are granted, showShare builds the share from a title, an image, a link
 * and optional text, and shows a toast on success, failure or cancel. When they are refused, a
 * dialog offers to open the app's page in the system settings.
 */
package com.ixvazo.mall.newpage.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixvazo.mall.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ShareUtils {

    public static void shareWeb(final AppCompatActivity context, final String url, final String imgUrl, final String title, final String describe) {
        RxPermissions rxPermission = new RxPermissions(context);
        // The Consumer receives one combined Boolean, which is true only when every requested
        // permission is granted.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // describe and title are passed in the order showShare declares them,
                            // description before title.
                            showShare(context, url, imgUrl, describe, title);
                        } else {
                            AlertDialogUtils.showDialog(context,
                                    "请在设置中心打开读写手机存储",
                                    new AlertDialogUtils.OnPositiveListener() {
                                        @Override
                                        public void onPostive() {
                                            // Any exception from starting the settings screen is
                                            // caught and ignored.
                                            try {
                                                // FLAG_ACTIVITY_NEW_TASK together with a package:
                                                // Uri opens this app's own details page in system
                                                // settings, where storage access can be switched on.
                                                Intent localIntent = new Intent();
                                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                                context.startActivity(localIntent);
                                            } catch (Exception localException) {

                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    private static void showShare( Context context, String url, String imgUrl, String desc, String titel) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Only a null title falls back to the fixed store name, so an empty string is still set as
        // the title.
        if (titel != null) {
            oks.setTitle(titel);
        }else {
            oks.setTitle("示例商城");
        }
        // Logs the share_title resource string only; it is not applied to the share.
        Log.e("sashare","分享文本 "+context.getString(R.string.share_title));

        // With no image URL, the bundled logo is decoded and attached as bitmap data, so the share
        // always carries an image.
        if (TextUtils.isEmpty(imgUrl)){
            Bitmap bmp  = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ixvazo_logo);
            oks.setImageData(bmp);
        }else {
            oks.setImageUrl(imgUrl);
        }

        oks.setUrl(url);
        // The text is left unset when desc is empty or null.
        if (!TextUtils.isEmpty(desc)) {
            oks.setText(desc);
        }

        // Each outcome shows a long toast on the context passed to showShare.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showToast(context, "分享成功", Toast.LENGTH_LONG);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToast(context, "分享失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(context, "取消分享", Toast.LENGTH_LONG);
            }
        });

        // Nothing is shared until show is called, so every setting above must be applied before
        // this line.
        oks.show(context);
    }
}
