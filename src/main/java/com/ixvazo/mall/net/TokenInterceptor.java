/*
 * Adds auth headers to every OkHttp request: a fixed user-access-token on all calls, plus
 * user-token once a user is present.
 */
package com.ixvazo.mall.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mNewRequest = chain.request().newBuilder()
                .addHeader("user-access-token","YOUR_ACCESS_TOKEN")
                .build();
        // user-token is added only when getUser() is non-null; the value itself is read separately
        // from getToken().
        if (UserManager.getUser() != null) {
            mNewRequest = mNewRequest.newBuilder().addHeader("user-token", UserManager.getToken()).build();
        }
        return chain.proceed(mNewRequest);
    }
}
