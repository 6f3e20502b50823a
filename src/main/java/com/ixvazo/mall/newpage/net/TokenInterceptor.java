/*
 * OkHttp interceptor that stamps every outgoing request with a fixed user-access-token header and,
 * when the app holds a login token, a user-token header too, then passes the request on down the
 * chain.
 */
package com.ixvazo.mall.newpage.net;

import android.text.TextUtils;

import com.ixvazo.mall.tuisong.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mNewRequest=chain.request().newBuilder().addHeader("user-access-token","YOUR_ACCESS_TOKEN")
                .build();
        // A null or empty token skips the second header, so requests without a login still go out.
        if (!TextUtils.isEmpty(MyApplication.getToken())){
            mNewRequest=mNewRequest.newBuilder().addHeader("user-token",MyApplication.getToken()).build();
        }
        return chain.proceed(mNewRequest);
    }
}
