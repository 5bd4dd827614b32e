/*
 * Lists the app's navigation destinations, each paired with the route string that getValue
 * returns, and exposes all of them through getEntries.
 */
package app.core2;

import app.util.common.CommonUtils;
import kotlin.enums.EnumEntries;

public enum Destination {
    MAIN_PAGE("/anasayfa"),
    NOTIFICATION("/bildirimler"),
    PROFILE("/profil"),
    GUIDE("/yayinakisi"),
    SEARCH("/search"),
    DISCOVER_EPISODE("/kesfet/diziler"),
    SERIES("/diziler"),
    SHOWS("/programlar"),
    DISCOVER_PROGRAM("/kesfet/programlar"),
    APPS("/uygulamalar"),
    LIVE("canliyayin"),
    TAG("/etiket");

    private static final EnumEntries $ENTRIES;

    private final String value;

    Destination(String value) {
        this.value = value;
    }

    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        // Built once when the class loads, from values(), so the entries follow declaration order,
        // with MAIN_PAGE first and TAG twelfth.
        EnumEntries enumEntries = CommonUtils.newEnumBuffer(values());
        $ENTRIES = enumEntries;
    }

    public final String getValue() {
        return this.value;
    }
}
