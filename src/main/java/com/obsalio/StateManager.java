package com.obsalio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's kept state. The backend address is a setting ("base_url" in the SDK's preferences,
 * else the obsalio_base_url string).
 */
public final class StateManager {
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_PERMISSION_REQUEST_COUNT = "notification_permission_request_count";

    public String getBaseUrl() {
        Context context = NMMainModule.getContext();
        return prefs().getString(KEY_BASE_URL, context.getString(R.string.obsalio_base_url));
    }

    public int getNotificationPermissionRequestCount() {
        return prefs().getInt(KEY_PERMISSION_REQUEST_COUNT, 1);
    }

    public void setNotificationPermissionRequestCount(int count) {
        prefs().edit().putInt(KEY_PERMISSION_REQUEST_COUNT, count).apply();
    }

    public void decreasePermissionRequestCount() {
        setNotificationPermissionRequestCount(getNotificationPermissionRequestCount() - 1);
    }

    /**
     * Whether push of the given type (0: the app's notifications) is switched on.
     */
    public boolean getNotificationState(int type) {
        return prefs().getBoolean("notification_state_" + type, false);
    }

    public void putNotificationState(int type, boolean enabled) {
        prefs().edit().putBoolean("notification_state_" + type, enabled).apply();
    }

    public String getExternalId() {
        return prefs().getString("external_id", null);
    }

    public void setExternalId(String externalId) {
        prefs().edit().putString("external_id", externalId).apply();
    }

    private SharedPreferences prefs() {
        return NMMainModule.getContext().getSharedPreferences("obsalio_sdk", Context.MODE_PRIVATE);
    }
}
