/*
 * Builds an impression event: unlike the other payload messages, it keeps the payload whole and
 * nests it under an ad key next to event impression.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONObject;

/**
 * Represents a IMA player impression event
 */
public final class ImpressionAdEvent extends AdEventMessage {
    public ImpressionAdEvent(String payload) {
        super(payload);
    }

    @Override
    public final String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("event", "impression");
            // With a null payload the result is just {"event":"impression"}, while a non-null
            // payload must be JSON object text or parsing throws.
            if (payload != null) {
                object.put("ad", new JSONObject(payload));
            }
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
