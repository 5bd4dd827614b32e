/*
 * Enumerates the recurrence patterns a medication reminder can use, from daily to as-needed.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PillFrequencyType {
    DAILY,
    EVERY_X_DAYS,
    SPECIFIC_WEEK_DAYS,
    EVERY_X_WEEKS,
    EVERY_X_MONTHS,
    CYCLE,
    AS_NEEDED;


    /**
     * Built once from values(), so getEntries returns the same shared entries object on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
