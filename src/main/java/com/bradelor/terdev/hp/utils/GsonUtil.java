/*
 * Parses JSON text into a given class with one shared Gson instance.
 */
package com.bradelor.terdev.hp.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
