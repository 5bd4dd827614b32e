package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup;

import java.io.Serializable;

/**
 * Constants serialize by name, so renaming one breaks previously stored values.
 */
public enum MealTiming implements Serializable {
    BEFORE_MEAL,
    AFTER_MEAL,
    DURING_MEAL,
    ANY_TIME;

    private static final ml.a_2 ENTRIES = k7.a_2.j(values());

    public static ml.a_2 getEntries() {
        return ENTRIES;
    }
}
