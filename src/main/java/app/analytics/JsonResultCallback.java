package app.analytics;

import org.json.JSONObject;

import com.facebook.FacebookRequestError;

/**
 * Success delivers a JSONObject; failure delivers a FacebookRequestError.
 */
public interface JsonResultCallback {
    void onResult(JSONObject result);
    void onError(FacebookRequestError error);
}
