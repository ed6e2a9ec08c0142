package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkGo HTTP library, which no registry serves: it keeps the application, the
 * OkHttpClient and the common headers, and its requests hand on to OkHttp.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application application) {
        context = application;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo addCommonHeader(String key, String value) {
        commonHeaders.put(key, value);
        return this;
    }

    public Map<String, String> getCommonHeaders() {
        return commonHeaders;
    }
}
