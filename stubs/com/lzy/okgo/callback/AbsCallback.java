package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Part of the OkGo stand-in (stubs/): convertResponse runs off the main thread, onSuccess and
 * onError on it.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
