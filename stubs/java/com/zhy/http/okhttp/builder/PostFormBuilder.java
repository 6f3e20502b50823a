// Small replacement of OkHttpUtils (com.zhy.http.okhttp), written for this project.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** A POST; the parameters go in a form-urlencoded body. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl parsed = HttpUrl.parse(url == null ? "" : url);
        if (parsed == null) {
            return new RequestCall(null, "invalid url: " + url);
        }
        FormBody.Builder body = new FormBody.Builder();
        // Entries with a null key or value are dropped here; the library passes them straight to
        // FormBody.Builder.add, which throws.
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(parsed).post(body.build());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        return new RequestCall(builder.build(), null);
    }
}
