/*
 * Holds the two Retrofit instances the app uses, both sharing OKHttpFactory's client: one for the
 * backend at AppConfig.baseUrl and one for the WeChat API. Both parse JSON with Gson using the
 * date pattern yyyy-MM-dd HH:mm:ss and return RxJava Observables. setRetrofit replaces the backend
 * instance with one using CustomGsonConverterFactory, and ApiManage must then call
 * setmCKUApiService to build services from it.
 */
package com.za.app.cab.api.base;

import com.google.gson.GsonBuilder;
import com.za.app.cab.api.convert.CustomGsonConverterFactory;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.session.AppConfig;
import com.app.cab.utils.PrefsUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private Retrofit ckuRetrofit = null;
    private Retrofit wxRetrofit = null;

    private static volatile RetrofitFactory retrofitFactory;

    private RetrofitFactory() {
        // In debug builds saved preferences can override the backend and card-registration URLs;
        // this runs before ckuRetrofit is built and changes AppConfig for every reader, including
        // OKHttpFactory's host check.
        if (AppConfig.isDebug) {
            AppConfig.baseUrl = PrefsUtils.getString(SystemApplication.getInstance().getApplicationContext(), "BASE_URL_CKU", AppConfig.baseUrl);
            AppConfig.registerCardBaseUrl = PrefsUtils.getString(SystemApplication.getInstance().getApplicationContext(), "REGISTER_CARD_BASE_URL", AppConfig.registerCardBaseUrl);
        }
        ckuRetrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl)
                .build();
        // WXApiService paths start with a slash, which Retrofit resolves against the host, so the
        // base URL's own /sns/ path is not doubled.
        wxRetrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://api.weixin.qq.com/sns/")
                .build();
    }

    /**
     * AppConfig.baseUrl is read again here, so a URL changed since construction also takes effect.
     */
    public void setRetrofit() {
        ckuRetrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .addConverterFactory(CustomGsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl)
                .build();
    }

    public static RetrofitFactory getInstance() {
        if (null == retrofitFactory) {
            synchronized (RetrofitFactory.class) {
                if (null == retrofitFactory) {
                    retrofitFactory = new RetrofitFactory();
                }
            }
        }
        return retrofitFactory;
    }

    public Retrofit getCKURetrofit() {
        return ckuRetrofit;
    }

    public Retrofit getWXRetrofit() {
        return wxRetrofit;
    }
}
