/*
 * Turns a JSON payload from the ad SDK into a bridge message: the payload is parsed, its event key
 * is set to ad_durationchange, and all other fields are kept as they are.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Represents a IMA ad durationchange event
 */
public final class AdDurationChangeEvent extends AdEventMessage {
    public AdDurationChangeEvent(String payload) {
        super(payload);
    }

    @Override
    public final String toJson() {
        try {
            // A null payload throws NullPointerException and malformed JSON throws from the
            // parser; the catch block rethrows both unchecked.
            JSONObject object = new JSONObject(Objects.requireNonNull(payload));
            object.put("event", "ad_durationchange");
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
