package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The SDK's Gson: only fields marked for serialization are read and written.
 */
public final class GsonFactory {
    private static Gson gson;

    private GsonFactory() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = create();
        }
        return gson;
    }

    public static Gson create() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static Gson createGson() {
        return create();
    }
}
