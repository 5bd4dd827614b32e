/*
 * Enumerates the control kinds a view action can target, each with a fixed int that view action
 * events store in place of the constant. For example, SWITCH is stored as 3 and read back by
 * matching 3.
 */
package com.obsalio.events.tracking;


public enum ViewActionType {
    /**
     * UNKNOWN is -1 and the rest run from 0 to 12 in declaration order, so the values must stay
     * unique for the reverse lookup to work.
     */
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
    private static final kotlin.enums.EnumEntries $ENTRIES;

    ViewActionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
