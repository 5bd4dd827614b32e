/*
 * Enumerates four link base strings, each returned by getUrl. The entry list is built once from
 * values() when the enum initializes, and getEntries returns that same shared instance.
 */
package unnamed;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum LinkDomain {
    SELSANO_FIREBASE("https://web.tvchannel.example"),
    SELSANO_SCHEME("tvchannel://"),
    ADJUST_BRANDED("https://branded.tvchannel.example"),
    ADJUST_RAW("https://raw.tvchannel.example");

    private static final EnumEntries ENTRIES = CommonUtils.newEnumBuffer(values());
    private final String url;

    LinkDomain(String str) {
        this.url = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getUrl() {
        return this.url;
    }
}
