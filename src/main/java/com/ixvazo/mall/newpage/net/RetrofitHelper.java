package com.ixvazo.mall.newpage.net;

import com.ixvazo.mall.app.AppConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the older pages: their ApiService on AppConstant.API_HOST, with this
 * package's TokenInterceptor (the older login's token), Gson and RxJava2. It is built again when
 * the host has changed.
 */
public class RetrofitHelper {

    private static final int TIME_OUT = 15;
    private static volatile RetrofitHelper sInstance;

    private final String mBaseUrl;
    private final ApiService mApiService;

    private RetrofitHelper(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public static RetrofitHelper getInstance() {
        String host = AppConstant.API_HOST;
        RetrofitHelper helper = sInstance;
        if (helper == null || !helper.mBaseUrl.equals(host)) {
            synchronized (RetrofitHelper.class) {
                helper = sInstance;
                if (helper == null || !helper.mBaseUrl.equals(host)) {
                    helper = new RetrofitHelper(host);
                    sInstance = helper;
                }
            }
        }
        return helper;
    }

    public ApiService getService() {
        return mApiService;
    }
}
