package app.analytics;

import org.json.JSONObject;

import sdk.RequestError;

/**
 * Success delivers a JSONObject; failure delivers a RequestError.
 */
public interface JsonResultCallback {
    void onResult(JSONObject result);
    void onError(RequestError error);
}
