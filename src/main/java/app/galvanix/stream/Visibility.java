/*
 * Three visibility states, with their entries kept in one EnumEntries built from values() when the
 * enum is loaded.
 */
package app.galvanix.stream;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum Visibility {
    SHOW,
    HIDE,
    DEFAULT;

    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
