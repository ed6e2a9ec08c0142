/*
 * Gives OkGo the application and an OkHttp client with 15-second connect, read and write timeouts;
 * this must run before any request or any code that reads OkGo's context.
 */
package com.mibelix.common.http;

import android.app.Application;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpManager {

    public static void init(Application application) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        OkGo.getInstance().init(application).setOkHttpClient(okHttpClient);
    }
}
