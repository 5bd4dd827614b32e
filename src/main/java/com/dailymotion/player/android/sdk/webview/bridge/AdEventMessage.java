/*
 * Base type for messages from the ad SDK: it stores the raw JSON payload, and its static helper
 * builds a one-key JSON object for events that carry no data.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONObject;

/**
 * Represents messages originating from the IMA SDK
 */
public abstract class AdEventMessage extends BridgeCommand {
    public final String payload;

    public AdEventMessage(String payload) {
        // Mask 60 is 4 + 8 + 0x10 + 0x20, so BridgeCommand sets all four optional values to null.
        super("ima", GeneralCategory.INSTANCE, null, null, null, null, 60);
        this.payload = payload;
    }

    public static String buildEventJson(String eventName) {
        try {
            JSONObject object = new JSONObject();
            object.put("event", eventName);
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
