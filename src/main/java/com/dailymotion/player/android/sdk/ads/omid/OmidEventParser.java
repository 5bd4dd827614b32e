/*
 * Turns an event type name, an ad id and a JSON parameter object into one of the typed ad event
 * objects. Each known type reads only the keys it needs. Required keys use throwing getters, so a
 * missing or malformed key reaches the caller as a JSONException.
 */
package com.dailymotion.player.android.sdk.ads.omid;


import org.json.JSONException;
import org.json.JSONObject;

public final class OmidEventParser {

    public static final OmidEvent parseEvent(String eventType, String id, JSONObject params) throws JSONException {
        OmidEvent event;
        switch (eventType) {
            case "ad_loaded":
                String position = params.getString("position");
                String skipOffsetText = params.getString("skipOffset");
                // The skipOffset key must exist, but text that is not numeric becomes 0 rather
                // than an error: "5" gives 5.0 and "none" gives 0.0.
                Float skipOffset = kotlin.text.StringsKt.toFloatOrNull(skipOffsetText);
                float skipOffsetValue = skipOffset != null ? skipOffset : 0.0F;
                boolean autoplay = params.getBoolean("autoplay");
                event = new AdLoadedEvent(id, position, skipOffsetValue, autoplay);
                break;
            case "ad_start":
                // get throws when adData is absent. A present value that is not an object, such as
                // a string, is handled like an empty object and leaves both durations at 0.
                Object adDataValue = params.get("adData");
                JSONObject adData = adDataValue instanceof JSONObject ? (JSONObject) adDataValue : null;
                float adDuration = 0.0F;
                float vastDuration = 0.0F;
                if (adData != null) {
                    if (adData.has("adDuration")) {
                        Object value = adData.get("adDuration");
                        // JSON numbers may arrive as Integer, Double or Long, so each is narrowed
                        // to float: 30 gives 30.0 and 15.5 gives 15.5. Any other type, such as a
                        // numeric string, keeps 0.
                        if (value instanceof Integer) {
                            adDuration = ((Number) value).intValue();
                        } else if (value instanceof Double) {
                            adDuration = (float) ((Number) value).doubleValue();
                        } else if (value instanceof Long) {
                            adDuration = ((Number) value).longValue();
                        }
                    }
                    if (adData.has("vastDuration")) {
                        Object value = adData.get("vastDuration");
                        // vastDuration follows the same conversion rules as adDuration.
                        if (value instanceof Integer) {
                            vastDuration = ((Number) value).intValue();
                        } else if (value instanceof Double) {
                            vastDuration = (float) ((Number) value).doubleValue();
                        } else if (value instanceof Long) {
                            vastDuration = ((Number) value).longValue();
                        }
                    }
                }

                event = new AdStartEvent(id, adDuration, vastDuration);
                break;
            case "ad_timeupdate":
                String time = params.getString("time");
                event = new AdTimeUpdateEvent(id, time);
                break;
            case "ad_click":
                event = new AdClickEvent(id);
                break;
            case "ad_bufferStart":
                event = new AdBufferStartEvent(id);
                break;
            case "ad_bufferEnd":
                event = new AdBufferEndEvent(id);
                break;
            case "ad_play":
                event = new AdPlayEvent(id);
                break;
            case "ad_pause":
                event = new AdPauseEvent(id);
                break;
            case "ad_end":
                // optString keeps a missing reason or error from throwing, unlike the getters used
                // for the other types.
                String reason = params.optString("reason");
                String error = params.optString("error");
                event = new AdEndEvent(id, reason, error);
                break;
            case "volumechange":
                // getBoolean throws when the flag is missing or not a boolean.
                boolean muted = params.getBoolean("muted");
                event = new VolumeChangeEvent(id, muted);
                break;
            case "fullscreenchange":
                boolean fullscreen = params.getBoolean("fullscreen");
                event = new FullscreenChangeEvent(id, fullscreen);
                break;
            default:
                // Unrecognised event names return null, so callers must check the result before
                // using it.
                event = null;
        }

        return event;
    }
}
