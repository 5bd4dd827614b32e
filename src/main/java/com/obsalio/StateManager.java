package com.obsalio;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's kept state. The backend address is a setting ("base_url" in the SDK's preferences,
 * else the obsalio_base_url string).
 */
public final class StateManager {
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_PERMISSION_REQUEST_COUNT = "notification_permission_request_count";

    private final AppConfig appConfig = new AppConfig();
    private volatile String currentPageName;
    private volatile java.util.List<String> currentFragments;
    private volatile java.lang.ref.WeakReference<android.app.Activity> currentActivity;
    private volatile boolean appActive;
    private volatile Object instantPopup;
    private volatile Object popup;
    private final java.util.List<BaseWebViewActivity> baseWebViewActivities = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Identifiers identifiers = new Identifiers();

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

    /** The remote settings the SDK works with (defaults until the backend sends its own). */
    public AppConfig getAppConfig() {
        return appConfig;
    }

    /** The screen the user is on, as the activity callbacks name it. */
    public String getCurrentPageName() {
        return currentPageName;
    }

    public void setCurrentPageName(String pageName) {
        currentPageName = pageName;
    }

    /** The app's key at the SDK backend (the "api_key" setting); nothing is sent without it. */
    public String getApiKey() {
        return prefs().getString("api_key", null);
    }

    /** The session and user the next request is sent for. */
    public Identifiers getIdentifiers() {
        identifiers.externalId = getExternalId();
        return identifiers;
    }

    /** Headers every queued request carries: the app's key. */
    public Map<String, String> getHeadersMap() {
        Map<String, String> headers = new HashMap<>();
        String apiKey = getApiKey();
        if (apiKey != null) {
            headers.put("X-Obsalio-Api-Key", apiKey);
        }
        return headers;
    }

    /** The flow (nm_fid) the app was opened from by a tracked link. */
    public void updateFlowId(String flowId) {
        prefs().edit().putString("flow_id", flowId).apply();
    }

    public boolean isScreenFlowEnabled() {
        return appConfig.isScreenFlowEnabled();
    }

    public boolean isInputActionEnabled() {
        return appConfig.isInputActionEnabled();
    }

    /** The fragments the current activity shows (null: none tracked yet). */
    public void setCurrentFragments(java.util.List<String> fragments) {
        currentFragments = fragments;
    }

    public void setCurrentActivity(android.app.Activity activity) {
        currentActivity = new java.lang.ref.WeakReference<>(activity);
    }

    /** Whether one of the app's activities is started. */
    public void setAppActive(boolean active) {
        appActive = active;
    }

    /** An instant popup waiting to be shown is dropped when the app goes to the background. */
    public void removeInstantPopup() {
        instantPopup = null;
    }

    /** The SDK's bus: posting "com.obsalio.web.content.CLOSE" closes every open popup. */
    public org.greenrobot.eventbus.EventBus getObsalioEventBus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    /** The popups on screen. */
    public java.util.List<BaseWebViewActivity> getObsalioBaseWebViewActivities() {
        return baseWebViewActivities;
    }

    /** The waiting popup has been shown: it is not shown again. */
    public void removePopup() {
        popup = null;
    }

    private SharedPreferences prefs() {
        return NMMainModule.getContext().getSharedPreferences("obsalio_sdk", Context.MODE_PRIVATE);
    }
}
