package com.iab.omid.library.dailymotion.utils;

import org.json.JSONObject;

/**
 * Stand-in for the OM SDK partner build's JSON helpers (the vendor build is not served).
 */
public final class c_2 {
    private c_2() {
    }

    /** Whether two view states are the same; null equals only null. */
    public static boolean h(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
