/*
 * Lists four meal-relative dose timings. ENTRIES builds the Kotlin entry list once from values(),
 * and getEntries returns that shared list.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup;

import java.io.Serializable;

public enum MealTiming implements Serializable {
    BEFORE_MEAL,
    AFTER_MEAL,
    DURING_MEAL,
    ANY_TIME;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
