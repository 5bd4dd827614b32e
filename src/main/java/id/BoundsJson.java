package id;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view's on-screen bounds as JSON: {"x", "y", "width", "height"} in pixels.
 */
public final class BoundsJson {
    private BoundsJson() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither occurs here.
        }
        return json;
    }
}
