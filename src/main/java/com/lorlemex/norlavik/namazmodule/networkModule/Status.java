/*
 * Three request states, success, error and loading; getEntries returns a Kotlin EnumEntries list
 * built once from values().
 */
package com.lorlemex.norlavik.namazmodule.networkModule;


public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    private static final kotlin.enums.EnumEntries<Status> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Status> getEntries() {
        return $ENTRIES;
    }
}
