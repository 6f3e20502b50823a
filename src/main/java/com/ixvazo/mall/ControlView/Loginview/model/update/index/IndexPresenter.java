/*
 * Drives the update flow for an IndexContract.View. checkUpdate decides whether to prompt, and
 * setIgnore stores an "ignore" marker through SpUtils. downApk binds to DownloadService and
 * forwards its download callbacks to the view, and unbind releases that binding. The single
 * ServiceConnection field is shared by downApk and unbind, so downApk must be called first.
 */
package com.ixvazo.mall.ControlView.Loginview.model.update.index;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.ixvazo.mall.ControlView.Loginview.model.update.utils.DownloadService;
import com.ixvazo.mall.ControlView.Loginview.model.update.utils.SpUtils;
import com.ixvazo.mall.entitys.UpdaEntity;

import java.io.File;

public class IndexPresenter implements IndexContract.Presenter {

    private IndexContract.View view;
    private ServiceConnection conn;

    public IndexPresenter(IndexContract.View view) {
        this.view = view;

    }

    @Override
    public void checkUpdate(final UpdaEntity updaEntity) {


        String date = SpUtils.getInstance().getString("ignore");

        // This check only selects a log message; it does not decide whether the prompt appears.
        if (updaEntity.getCode() == 0) {
            Log.e("sabanben","已经是最新版本了！");
        } else {
            Log.e("更新","不是最新版本了 ");

        }



        // The update prompt is shown only when must_url is not empty: getCode() is the envelope's
        // status, and a current app gets an empty must_url. The version shown comes from
        // can_ingore_version.
        if (!TextUtils.isEmpty(updaEntity.getData().getMust_url())){
            view.showUpdate(updaEntity.getData().getCan_ingore_version());
        }


    }

    public void updateApp(UpdaEntity mHomedata) {


    }

    @Override
    public void setIgnore(String date) {
        SpUtils.getInstance().putString("ignore", date);
    }

    @Override
    public void downApk(Context context, final String updata_url) {
        if (conn == null) {
            // Created on the first call and reused afterwards, so its callback keeps the URL
            // passed in that first call.
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast requires the service's binder to be a
                    // DownloadService.DownloadBinder; any other binder throws ClassCastException.
                    DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                    DownloadService myService = binder.getService();
                    // Each download event is passed straight to the view; progress values are
                    // forwarded unchanged.
                    myService.downApk(updata_url, new DownloadService.DownloadCallback() {
                        @Override
                        public void onPrepare() {
                            //准备开始下载，还没有下载数据
                        }

                        @Override
                        public void onProgress(int progress) {
                            //正在下载，progress是下载进度
                            view.showProgress(progress);
                        }

                        @Override
                        public void onComplete(File file) {
                            //下载完成，file是下载好的文件
                            view.showComplete(file);
                        }

                        @Override
                        public void onFail(String msg) {
                            //下载失败，msg是错误信息
                            view.showFail(msg);
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
        }
        Intent intent = new Intent(context, DownloadService.class);
        // BIND_AUTO_CREATE creates the service if needed; the download starts later, in
        // onServiceConnected, after this method has returned.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void unbind(Context context) {
        // Needs a prior downApk call, since only that call sets conn.
        context.unbindService(conn);
    }
}
