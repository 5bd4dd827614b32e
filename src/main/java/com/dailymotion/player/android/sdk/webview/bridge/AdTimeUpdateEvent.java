/*
 * Parses the ad SDK's JSON payload, sets its event key to ad_timeupdate and serializes the object
 * again for the bridge.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Represents a IMA ad timeupdate event
 */
public final class AdTimeUpdateEvent extends AdEventMessage {
    public AdTimeUpdateEvent(String payload) {
        super(payload);
    }

    @Override
    public final String toJson() {
        try {
            // A null payload throws NullPointerException and bad JSON throws JSONException; the
            // catch block passes both on unchecked.
            JSONObject object = new JSONObject(Objects.requireNonNull(payload));
            object.put("event", "ad_timeupdate");
            return object.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
