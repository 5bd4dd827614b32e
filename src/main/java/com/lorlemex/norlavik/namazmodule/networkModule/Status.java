package com.lorlemex.norlavik.namazmodule.networkModule;

import app.util.common.a_2;

/**
 * Three states, in a declared order that fixes ordinal(). Inserting a constant shifts the ones
 * after it.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    private static final ml.a_2 $ENTRIES = a_2.j(values());

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }
}
