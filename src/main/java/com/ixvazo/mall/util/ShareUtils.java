/*
 * Share helpers built on OnekeyShare. Each public method first asks for storage permissions
 * through RxPermissions and only calls a private builder once they are granted. On denial, a
 * dialog offers to open this app's settings page. showShareWeb builds a link share with title,
 * image, URL, text and callback. showSharBitmap builds an image-only share. A supplied
 * PlatformActionListener replaces the default toast feedback entirely.
 */
package com.ixvazo.mall.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixvazo.mall.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ShareUtils {

    /**
     * Same as the six-argument overload with a null listener, so results are shown as toasts.
     */
    public static void shareWeb(final AppCompatActivity context, final String url,final String imgUrl, final String titel,final String desc) {

        RxPermissions rxPermission = new RxPermissions(context);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {

                        if (aBoolean) {
                            // The private method takes desc before titel, and this call passes
                            // them in that order.
                            showShareWeb(context, url,imgUrl,desc,titel,null);
                        } else {
                            AlertDialogUtils.showDialog(context, "请在设置中心打开读写手机存储权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A "package:<name>" URI selects this app's own details
                                        // page in system settings.
                                        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        // If no activity handles the settings intent, the
                                        // exception is swallowed and nothing happens.
                                        context.startActivity(localIntent);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Same flow as the five-argument shareWeb. The listener is handed through to showShareWeb and
     * replaces the default toasts.
     */
    public static void shareWeb(final AppCompatActivity context, final String url,final String imgUrl, final String titel,final String desc,final PlatformActionListener listener) {

        RxPermissions rxPermission = new RxPermissions(context);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {

                        if (aBoolean) {
                            showShareWeb(context, url,imgUrl,desc,titel,listener);
                        } else {
                            AlertDialogUtils.showDialog(context, "请在设置中心打开读写手机存储权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        context.startActivity(localIntent);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Used for generated images such as goods posters. No title, link or text is set, only the
     * image.
     */
    public static void shareBitmap(final AppCompatActivity context, final Bitmap bitmap,final PlatformActionListener listener) {

        RxPermissions rxPermission = new RxPermissions(context);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {

                        if (aBoolean) {
                            showSharBitmap(context,bitmap,listener);
                        } else {
                            AlertDialogUtils.showDialog(context, "请在设置中心打开读写手机存储权限", new AlertDialogUtils.OnPositiveListener() {
                                @Override
                                public void onPostive() {
                                    try {
                                        Intent localIntent = new Intent();
                                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                        context.startActivity(localIntent);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                });

    }
    private static void showShareWeb(final Context context, String url,String imgUrl,String desc,String titel,PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Only null falls back to the app name. An empty string is passed as is and gives an empty
        // title.
        if (titel!=null){
            oks.setTitle(titel);
        }else {

            oks.setTitle("苼爱商城");
        }

        //没有图片地址时使用应用logo
        if (TextUtils.isEmpty(imgUrl)){
            Bitmap bmp= BitmapFactory.decodeResource(context.getResources(), R.mipmap.ixvazo_logo);
            oks.setImageData(bmp);
        }else {

            oks.setImageUrl(imgUrl);
        }
        oks.setUrl(url);
        // Text is set only for a non-empty desc.
        if (!TextUtils.isEmpty(desc)){
            oks.setText(desc);
        }

        // A caller's listener gets all three outcomes and no toast is shown.
        if (listener!=null){
            oks.setCallback(listener);
        }else {

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showToast(context, "分享成功", 1);
                
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToast(context, "分享失败", 1);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(context, "取消分享", 1);
            }
        });
        }
        // 启动分享GUI
        oks.show(context);
    }

    private static void showSharBitmap(final Context context, Bitmap bitmap, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        //没有图片时使用应用logo
        if (bitmap==null){
            Bitmap bmp= BitmapFactory.decodeResource(context.getResources(), R.mipmap.ixvazo_logo);
            oks.setImageData(bmp);
        }else {

            oks.setImageData(bitmap);
        }

        // Same rule as showShareWeb: a supplied listener replaces all three default toasts.
        if (listener!=null){
            oks.setCallback(listener);
        }else {

            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtils.showToast(context, "分享成功", 1);

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtils.showToast(context, "分享失败", 1);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtils.showToast(context, "取消分享", 1);
                }
            });
        }
        // 启动分享GUI
        oks.show(context);
    }

}
