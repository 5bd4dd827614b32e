package zl;

import ml.EnumEntries;

/**
 * Four visibility levels. ENTRIES follows this declaration order.
 */
public enum k_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final EnumEntries ENTRIES = k7.a_2.j(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
