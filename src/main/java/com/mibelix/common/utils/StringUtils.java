/*
 * Signs pay parameters for the publisher server. encryptPaySign joins the fields into one string,
 * reads the app key from the manifest meta-data through getAppKey, and hashes the result; a
 * missing package or a missing MD5 becomes an IllegalStateException.
 */
package com.mibelix.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class StringUtils {

    /**
     * Lowercase hex MD5 of "k1=v1&k2=v2&...&key=" followed by the PUBLISHER_APP_KEY meta-data, the
     * keys in the map's order and empty values kept.
     */
    public static String encryptPaySign(Context context, TreeMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Every entry, the last one too, ends with '&', so key= follows directly: {a=1, b=""}
            // gives a=1&b=&key= followed by the app key.
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(getAppKey(context));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x restores the leading zeros that
            // BigInteger drops, so the result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String getAppKey(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("PUBLISHER_APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
