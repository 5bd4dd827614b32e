/*
 * Reads a JSON string value, returning null for a missing key, a JSON null, or any exception
 * thrown by getString.
 */
package com.dailymotion.player.android.sdk.ads.utils;

import org.json.JSONObject;

public abstract class JsonUtils {

    public static final String getStringOrNull(JSONObject json, String key) {
        if (!json.has(key)) {
            return null;
        }
        if (json.isNull(key)) {
            return null;
        }
        try {
            return json.getString(key);
        } catch (Exception e) {
            return null;
        }
    }
}
