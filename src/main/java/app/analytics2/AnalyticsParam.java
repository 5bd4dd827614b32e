/*
 * Fixed set of analytics parameter names, each holding the lowercase string key that getKey
 * returns.
 */
package app.analytics2;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum AnalyticsParam {
    EVENT_CATEGORY("event_category"),
    EVENT_ACTION("event_action"),
    PERCENT("percent"),
    CONTENT_ID("content_id"),
    CONTENT_TITLE("content_title"),
    CONTENT_CATEGORY1("content_category1"),
    CONTENT_CATEGORY2("content_category2"),
    CONTENT_TYPE("content_type"),
    VIDEO_ID("video_id"),
    VIDEO_TITLE("video_title"),
    WATCH_TIME("watch_time"),
    IS_LOGIN("is_login"),
    IS_TRAILER("is_trailer"),
    ERROR_MESSAGE("error_message"),
    SCREEN_NAME("screen_name"),
    /**
     * Its key "bottom_menu" is the same string as the key of AnalyticsEvent.BOTTOM_MENU, so a key
     * alone does not show which enum it came from.
     */
    BOTTOM_MENU("bottom_menu");

    /**
     * Created once from values(); getEntries returns this same object.
     */
    private static final EnumEntries entries = CommonUtils.newEnumBuffer(values());
    private final String key;

    private AnalyticsParam(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }
}
