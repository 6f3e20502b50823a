/*
 * Uploads one video, and its cover when one is given, as a multipart form POST to
 * AppConstant.API_HOST plus UPLOAD_PATH, and reports every outcome to a TVCUploadListener through
 * a main-looper Handler. uploadVideo first checks the file. It wraps the video body in
 * ProgressRequestBody so each written chunk becomes an onProgress call, then enqueues the request
 * and keeps the Call in mCall so cancleUpload can stop it. The JSON reply is read for code, msg
 * and data. A code of 200 with a non-empty video_url gives onSucess, and anything else ends in
 * onFailed through fail.
 */
package com.ixvazo.mall.ui.find.publish.videoupload.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.net.TokenInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Stand-in for the Tencent VOD upload client (TVCClient of the UGC publish SDK): instead of the
 * cloud, the video (part "video", plus part "cover" when the upload info names a cover file) is
 * sent as a multipart POST to the shop server's upload target {@code AppConstant.API_HOST +
 * "vod/upload"}, whose {@code data} is {@code {fileId, video_url, cover_url}}. Progress and the
 * result are delivered on the main thread, as the SDK does. The signature from sns/v1/videotoken is
 * sent along as header "vod-signature".
 */
public class TVCClient {

    static final String UPLOAD_PATH = "vod/upload";

    private final Handler mMainHandler;
    private final String mCustomKey;
    private final String mSignature;
    private final String mUserId;
    private final boolean mEnableResume;
    private final OkHttpClient mClient;
    /**
     * The most recently started call; each uploadVideo replaces it, so cancleUpload only reaches
     * the latest upload.
     */
    private Call mCall;

    /**
     * @param customKey    caller's key (kept for the SDK's signature; unused by the shop server)
     * @param signature    upload signature from sns/v1/videotoken
     * @param userId       user id (may be empty)
     * @param enableResume resume of a broken upload (one request here, so nothing to resume)
     * @param timeout      connect/read/write timeout in seconds
     */
    public TVCClient(Context context, String customKey, String signature, String userId, boolean enableResume, int timeout) {
        // Both branches give a main-thread looper, so every listener call posted through this
        // Handler runs on the UI thread even though OkHttp answers on a worker thread.
        mMainHandler = new Handler(context == null ? Looper.getMainLooper() : context.getMainLooper());
        mCustomKey = customKey;
        mSignature = signature;
        mUserId = userId;
        mEnableResume = enableResume;
        // The same timeout value applies to connect, read and write separately, and
        // TokenInterceptor runs on every request made with this client.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Starts the upload. Returns 0 when it started, or an error code (also reported through
     * onFailed) when the file is missing.
     */
    public int uploadVideo(TVCUploadInfo info, final TVCUploadListener listener) {
        // A null info or an empty path leaves file null, which the next check reports as missing.
        final File file = info == null || TextUtils.isEmpty(info.getFilePath()) ? null : new File(info.getFilePath());
        // Empty files are refused too. The failure is posted rather than called directly, so
        // onFailed arrives only after this method has already returned 1002.
        if (file == null || !file.exists() || file.length() == 0) {
            final String msg = "file not found: " + (info == null ? null : info.getFilePath());
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(1002, msg);
                }
            });
            return 1002;
        }
        // Read once and used as the total of every onProgress. Only the video part is counted, so
        // for a 5,000,000-byte file the last report is onProgress(5000000, 5000000).
        final long total = file.length();
        // mimeOf matches lower-case types such as those from TXUGCPublish.getFileType; "MP4" would
        // fall to the default and give "video/MP4".
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeOf(info.getFileType())), file);
        RequestBody progressBody = new ProgressRequestBody(fileBody, new ProgressRequestBody.Progress() {
            @Override
            public void onProgress(final long written) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(written, total);
                    }
                });
            }
        });
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("video", file.getName(), progressBody);
        // isNeedCover is true for any non-empty cover path. A named cover that does not exist on
        // disk is left out, and the upload goes on with the video alone.
        File cover = info.isNeedCover() ? new File(info.getCoverPath()) : null;
        if (cover != null && cover.exists()) {
            // An empty cover type falls back to jpg, giving the part type "image/jpg".
            String coverType = TextUtils.isEmpty(info.getCoverType()) ? "jpg" : info.getCoverType();
            builder.addFormDataPart("cover", cover.getName(), RequestBody.create(MediaType.parse("image/" + coverType), cover));
        }
        MultipartBody body = builder.build();
        Request.Builder request = new Request.Builder()
                .url(AppConstant.API_HOST + UPLOAD_PATH)
                .post(body);
        // The header is sent only when a signature was supplied.
        if (!TextUtils.isEmpty(mSignature)) {
            request.header("vod-signature", mSignature);
        }
        mCall = mClient.newCall(request.build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts arrive here as code 1003. OkHttp also reports a call
                // cancelled by cancleUpload through onFailure, so a cancel ends in onFailed(1003,
                // ...) as well.
                fail(listener, 1003, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                String text = response.body() == null ? "" : response.body().string();
                try {
                    JsonObject json = new JsonParser().parse(text).getAsJsonObject();
                    // A "code" in the JSON wins over the HTTP status. For example, HTTP 200 with
                    // {"code":401} is treated as failure 401, and the HTTP status is used only
                    // when "code" is absent.
                    int code = json.has("code") ? json.get("code").getAsInt() : response.code();
                    JsonElement data = json.get("data");
                    // A missing or non-object data becomes an empty object, so video_url reads as
                    // "" and the upload is reported as failed.
                    JsonObject result = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
                    final String url = string(result, "video_url");
                    if (code != 200 || TextUtils.isEmpty(url)) {
                        // Falls back to "upload failed" when msg is absent or JSON null.
                        String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "upload failed";
                        fail(listener, code, msg);
                        return;
                    }
                    final String fileId = string(result, "fileId");
                    final String coverUrl = string(result, "cover_url");
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSucess(fileId, url, coverUrl);
                        }
                    });
                } catch (RuntimeException e) {
                    // Reached for a non-JSON body, a top-level value that is not an object, or a
                    // non-numeric code. It reports the HTTP status together with the raw text.
                    fail(listener, response.code(), "bad upload response: " + text);
                }
            }
        });
        return 0;
    }

    /**
     * Cancels a running upload.
     */
    public void cancleUpload() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Posts the failure so onFailed always runs on the main thread, whichever thread hit the
     * error.
     */
    private void fail(final TVCUploadListener listener, final int code, final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(code, msg);
            }
        });
    }

    /**
     * Maps both a missing key and JSON null to "", so callers only need an isEmpty check.
     */
    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Any other non-empty type is passed through as video/<type>, and an empty type is sent as
     * generic binary.
     */
    private static String mimeOf(String fileType) {
        if (TextUtils.isEmpty(fileType)) {
            return "application/octet-stream";
        }
        switch (fileType) {
            case "mp4":
                return "video/mp4";
            case "mov":
                return "video/quicktime";
            case "3gp":
                return "video/3gpp";
            default:
                return "video/" + fileType;
        }
    }

    /**
     * Request body that reports how many bytes have been written.
     */
    static class ProgressRequestBody extends RequestBody {
        interface Progress {
            void onProgress(long written);
        }

        private final RequestBody mDelegate;
        private final Progress mProgress;

        ProgressRequestBody(RequestBody delegate, Progress progress) {
            mDelegate = delegate;
            mProgress = progress;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // Delegated so the multipart body can still work out a fixed Content-Length from the
            // file size.
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The running total lives in this per-call sink, so each writeTo starts counting from
            // zero.
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Called on OkHttp's writing thread once per chunk; the Progress given in
                    // uploadVideo posts each value to the main thread.
                    mProgress.onProgress(written);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            mDelegate.writeTo(buffered);
            // Okio.buffer holds bytes back, so without this flush the tail of the file would never
            // reach the real sink or be counted.
            buffered.flush();
        }
    }
}
