package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Part of the OkGo stand-in (stubs/): the form fields of a request, in the order put.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
