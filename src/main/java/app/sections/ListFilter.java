/*
 * Six list filter constants, with each of the first three mirrored by a _GALVANIX variant, exposed
 * as one entries list built once.
 */
package app.sections;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum ListFilter {
    FOLLOWS,
    SAVED,
    REMAINING,
    FOLLOWS_GALVANIX,
    SAVED_GALVANIX,
    REMAINING_GALVANIX;

    private static final EnumEntries entries = CommonUtils.newEnumBuffer(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
