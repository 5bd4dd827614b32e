package json;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the ad session code.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** A put that fails is logged, not thrown. */
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Log.e("OMIDLIB", "JSON error", e);
        }
    }

    /** Whether two view states are the same; null equals only null. */
    public static boolean areEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
