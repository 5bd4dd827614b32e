/*
 * Outcomes of an ad load attempt, with an entries list built once from values().
 */
package app.galvanix;

import app.util.common.CommonUtils;
import kotlin.enums.EnumEntries;

public enum AdLoadStatus {
    NOT_READY,
    NO_FILL,
    NETWORK,
    UNKNOWN;

    private static final EnumEntries ENTRIES = CommonUtils.newEnumBuffer(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
