/*
 * Known deeplink destinations, each keyed by the last URI path segment that selects it; getEntries
 * returns the list built once from values().
 */
package app.analytics2;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum DeeplinkPath {
    APPS("apps"),
    LIVE("live"),
    /**
     * Segments keep their mixed case, such as qiblaFinder and seriesDetail, exactly as written.
     */
    QIBLA("qiblaFinder"),
    PHARMACY("pharmacy"),
    CITY_NEWS("cityNews"),
    DETAIL("detail"),
    WEB_VIEW("webview"),
    BROWSER("browser"),
    SERIES_DETAILS("seriesDetail"),
    GALVANIX("galvanix");

    private static final EnumEntries entries = CommonUtils.newEnumBuffer(values());
    private final String lastPathSegment;

    private DeeplinkPath(String lastPathSegment) {
        this.lastPathSegment = lastPathSegment;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getLastPathSegment() {
        return this.lastPathSegment;
    }
}
