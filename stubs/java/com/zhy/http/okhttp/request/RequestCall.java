// Small replacement of OkHttpUtils (com.zhy.http.okhttp), written for this project.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A built request; {@link #execute} sends it asynchronously and reports on the main thread.
 */
public class RequestCall {

    private final Request request;
    private final String invalidReason;
    /**
     * The id is fixed at 0, where the library passes on the id set with the builder's id().
     */
    private final int id = 0;

    public RequestCall(Request request, String invalidReason) {
        this.request = request;
        this.invalidReason = invalidReason;
    }

    public void execute(final StringCallback callback) {
        if (request == null) {
            deliverError(callback, null, new IllegalArgumentException(invalidReason));
            return;
        }
        // The call goes through the one shared client; the library's RequestCall also offers
        // per-call timeouts and cancel(), which are absent here.
        Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    deliverResponse(callback, call, text);
                } catch (Exception e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final StringCallback callback, final Call call, final Exception e) {
        if (callback == null) {
            return;
        }
        OkHttpUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onError(call, e, id);
            }
        });
    }

    private void deliverResponse(final StringCallback callback, final Call call, final String text) {
        if (callback == null) {
            return;
        }
        OkHttpUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(call, text);
                callback.onResponse(text, id);
            }
        });
    }
}
