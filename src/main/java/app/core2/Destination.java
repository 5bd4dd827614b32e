package app.core2;

import app.util.common.CommonUtils;
import ml.a_2;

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

    /**
     * Filled in the static block after all constants exist, in declaration order. Each entry's
     * path string is returned unchanged by getValue().
     */
    private static final a_2 $ENTRIES;

    private final String value;

    Destination(String value) {
        this.value = value;
    }

    public static final a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        a_2 enumEntries = CommonUtils.newEnumBuffer(values());
        $ENTRIES = enumEntries;
    }

    public final String getValue() {
        return this.value;
    }
}
