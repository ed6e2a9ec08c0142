package com.mibelix.common.http.callback;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.mibelix.common.http.Convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the body as T, the type argument that the anonymous subclass gives, such as
 * LzyResponse&lt;LoginResult&gt;.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final String TAG = "JsonCallback";

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = Convert.fromJson(response.body().charStream(), type);
        if (data == null) {
            throw new JsonParseException("返回数据为空");
        }
        return data;
    }

    /**
     * The code is the HTTP status of an error answer, or -1 with no answer or an unreadable body.
     */
    @Override
    public void onError(Response<T> response) {
        okhttp3.Response rawResponse = response.getRawResponse();
        int code = rawResponse == null || rawResponse.isSuccessful() ? -1 : rawResponse.code();
        onError(String.valueOf(response.getException().getMessage()), code);
    }

    public void onError(String message, int code) {
        Log.e(TAG, "请求失败，code:" + code + ",message:" + message);
    }
}
