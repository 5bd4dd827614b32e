package com.lorlemex.norlavik.namazmodule.model;

import app.util.common.a_2;

/**
 * Kinds of Quran list item. The declared order fixes each ordinal() value.
 */
public enum QuranItemType {
    JUZ,
    SURAH,
    PAGE;

    private static final ml.a_2 $ENTRIES = a_2.j(values());

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }
}
