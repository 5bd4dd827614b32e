/*
 * Fixed set of analytics event kinds, each holding the lowercase string key that getKey returns.
 */
package app.analytics2;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum AnalyticsEvent {
    CAMPAIGN_DETAILS("campaign_details"),
    SCREEN_VIEW("screen_view"),
    VIDEO_PERCENT("video_percent"),
    APP_CRASHED("app_crashed"),
    BOTTOM_MENU("bottom_menu"),
    WATCH_CONTENT("watch_content"),
    SHARE("share"),
    WATCH_LIVESTREAM("watch_livestream"),
    APPLICATION_NAME("application_name");

    /**
     * Built once at class load from values(); getEntries hands out this same object on every call.
     */
    private static final EnumEntries entries = CommonUtils.newEnumBuffer(values());
    private final String key;

    private AnalyticsEvent(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }
}
