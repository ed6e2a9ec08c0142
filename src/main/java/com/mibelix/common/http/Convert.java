/*
 * Shares two Gson instances: a compact one for toJson and fromJson and an indented one for
 * formatJson. Gson instances are thread-safe, so one static copy serves every caller, and fromJson
 * returns null on empty input.
 */
package com.mibelix.common.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    private static final Gson GSON = new Gson();
    private static final Gson PRETTY_GSON = new GsonBuilder().setPrettyPrinting().create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The same JSON as toJson, indented for the log.
     */
    public static String formatJson(Object object) {
        return PRETTY_GSON.toJson(object);
    }

    public static <T> T fromJson(Reader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
