/*
 * Three-way tag for juz, surah and page items; getEntries returns a Kotlin EnumEntries list built
 * once from values().
 */
package com.lorlemex.norlavik.namazmodule.model;


public enum QuranItemType {
    JUZ,
    SURAH,
    PAGE;

    private static final kotlin.enums.EnumEntries<QuranItemType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<QuranItemType> getEntries() {
        return $ENTRIES;
    }
}
