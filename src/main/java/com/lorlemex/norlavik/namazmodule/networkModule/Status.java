package com.lorlemex.norlavik.namazmodule.networkModule;


/**
 * Three states, in a declared order that fixes ordinal(). Inserting a constant shifts the ones
 * after it.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
