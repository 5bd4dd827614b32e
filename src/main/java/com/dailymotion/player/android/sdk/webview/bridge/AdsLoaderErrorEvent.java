/*
 * Wraps an ads-loader error payload: the JSON is parsed, tagged with event ad_error, and
 * serialized again for the bridge.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Objects;

import org.json.JSONObject;

public final class AdsLoaderErrorEvent extends AdEventMessage {
    public AdsLoaderErrorEvent(String payload) {
        super(payload);
    }

    @Override
    public final String toJson() {
        try {
            JSONObject object = new JSONObject(Objects.requireNonNull(payload));
            // Any event key already in the payload is overwritten, and AdErrorAltEvent emits this
            // same ad_error name.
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
