// Small replacement of OkHttpUtils (com.zhy.http.okhttp), written for this project.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Receives a request's body as text on the main thread. The app's callers override either the
 * older two-argument pair (Call, ...) or the newer pair with a request id; both pairs are called,
 * so whichever a caller overrides is the one that acts.
 */
public abstract class StringCallback {

    public void onError(Call call, Exception e) {
    }

    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(Call call, String response) {
    }

    public void onResponse(String response, int id) {
    }
}
