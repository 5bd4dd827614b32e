package com.obsalio.events.tracking;

import app.util.common.a_2;

/**
 * Values are sent as numbers: UNKNOWN is -1 and the rest run 0 to 12 in declaration order, each
 * equal to its ordinal minus one.
 */
public enum ViewActionType {
    UNKNOWN(-1),
    BUTTON(0),
    CHECKBOX(1),
    PICKER(2),
    SWITCH(3),
    TEXT(4),
    RADIO(5),
    VIEW(6),
    DATE_PICKER(7),
    SEEK_BAR(8),
    STEPPER(9),
    PAGE_CONTROL(10),
    LIST_VIEW(11),
    RECYCLER_VIEW(12);

    private final int value;
    private static final ml.a_2 $ENTRIES;

    ViewActionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static ml.a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = a_2.j(values());
    }
}
