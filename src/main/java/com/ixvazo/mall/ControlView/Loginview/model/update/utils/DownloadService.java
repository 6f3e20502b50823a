/*
 * A caller binds to the service, takes it from DownloadBinder.getService and calls downApk with a
 * callback. downApk builds the request and the target file on the calling thread, reports
 * onPrepare there, and then lets OkHttp run the call on its own thread. Every callback from that
 * thread is posted to the main looper through the shared handler. One OkHttpClient serves every
 * download, and each download targets update.apk in the same folder.
 */
package com.ixvazo.mall.ControlView.Loginview.model.update.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package: a bound service whose downApk fetches the url into the app's
 * download folder and reports preparation, progress in percent, the finished file or the failure
 * on the main thread.
 */
public class DownloadService extends Service {

    public interface DownloadCallback {
        void onPrepare();

        void onProgress(int progress);

        void onComplete(File file);

        void onFail(String msg);
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void downApk(String url, final DownloadCallback callback) {
        final Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a url OkHttp cannot parse,
            // for example one without an http or https scheme; that failure is reported at once on
            // the calling thread, before onPrepare.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFail("下载地址错误");
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // cache folder is used then.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        final File file = new File(dir, "update.apk");
        callback.onPrepare();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure; the response is closed so
                // its connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    fail(callback, "下载失败");
                    return;
                }
                // contentLength is -1 when the server sends no length; then no progress is
                // reported, only completion.
                long total = body.contentLength();
                long done = 0;
                int lastProgress = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        if (total > 0) {
                            // Percent of bytes read: 3,000,000 of 12,000,000 bytes gives 25; done
                            // * 100 is computed in long, so large files do not overflow int.
                            final int progress = (int) (done * 100 / total);
                            // Only a changed percent is posted, so the main thread gets one post
                            // per percent step rather than one per 8 KB read.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                } catch (IOException e) {
                    // A read or write error, including a body cut short, ends with onFail; the
                    // partly written file is not deleted.
                    fail(callback, "下载失败");
                    return;
                } finally {
                    // Runs on both the success and the error path, so the response is always
                    // closed after copying.
                    response.close();
                }
                // Reached only when the whole stream was copied; onComplete receives the file
                // written above.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(file);
                    }
                });
            }
        });
    }

    /**
     * Routes failures from the OkHttp thread to the main thread before onFail is called.
     */
    private void fail(final DownloadCallback callback, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(msg);
            }
        });
    }
}
