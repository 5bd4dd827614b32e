/*
 * Pairs two list kinds with fixed strings; getType returns the string given to each constant, not
 * the constant name.
 */
package app.content;

import kotlin.enums.EnumEntries;

public enum ListType {

    LATEST("guncel"),
    ARCHIVE("arsiv");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String type;

    ListType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
