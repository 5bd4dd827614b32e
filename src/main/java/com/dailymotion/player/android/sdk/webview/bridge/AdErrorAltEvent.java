package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Represents a IMA player error event
 */
public final class AdErrorAltEvent extends AdEventMessage {
    public AdErrorAltEvent(String payload) {
        super(payload);
    }

    @Override
    public final String toJson() {
        try {
            // payload must be JSON object text: null fails requireNonNull, malformed text throws
            // JSONException.
            JSONObject object = new JSONObject(Objects.requireNonNull(payload));
            // Emits the same event name as AdsLoaderErrorEvent and overwrites any existing event key.
            object.put("event", "ad_error");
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
