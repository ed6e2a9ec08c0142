/*
 * Reads and writes strings in one private preferences file; putString uses apply(), so the disk
 * write happens later, but getString sees the new value at once.
 */
package com.mibelix.common.utils;

import android.content.Context;

public class SPUtils {
    private static final String FILE_NAME = "publication_sp";

    /**
     * @return the stored value, or "" when there is none
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
