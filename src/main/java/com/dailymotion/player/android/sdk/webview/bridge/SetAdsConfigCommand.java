/*
 * Carries an ads configuration map and serializes it as a flat JSON object, one key per map entry,
 * for the set-ads-config bridge command.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Map;

import org.json.JSONObject;

/**
 * [set-ads-config] command
 *
 * @param config The configuration for the ads bridge
 */
public final class SetAdsConfigCommand extends BridgeCommand {
    public final Map<String, Object> config;

    public SetAdsConfigCommand(Map<String, Object> config) {
        // Mask 60 nulls all four optional payloads, so the data travels only in config.
        super("set-ads-config", GeneralCategory.INSTANCE, null, null, null, null, 60);
        this.config = config;
    }

    @Override
    public final String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each value goes through JSONObject.put, so a null value leaves its key out and a NaN
            // or infinite Double throws JSONException.
            for (Map.Entry<String, Object> entry : config.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            return jsonObject.toString();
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
