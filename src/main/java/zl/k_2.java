/*
 * Four visibility levels. getEntries returns an EnumEntries list built once from values() when the
 * enum class is initialised.
 */
package zl;

import kotlin.enums.EnumEntries;

public enum k_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
