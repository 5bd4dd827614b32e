/*
 * Maps the stored meal-relation keys ANY_TIME, BEFORE_MEAL, DURING_MEAL and AFTER_MEAL to string
 * resource ids for display, and falls back to the any-time label for unknown keys.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.model;

import com.melvatec.pharmacysubapp.R;

public final class MealTimingKey {

    public static final MealTimingKey INSTANCE = new MealTimingKey();

    private MealTimingKey() {
    }

    /**
     * A null argument makes the String switch throw NullPointerException, so callers must pass a
     * non-null key. An unrecognised key such as "LATER" yields the same id as ANY_TIME.
     */
    public static int toDisplayResId(String mealRelation) {
        switch (mealRelation) {
            case ANY_TIME:
                return R.string.meal_timing_any;
            case BEFORE_MEAL:
                return R.string.meal_timing_before;
            case DURING_MEAL:
                return R.string.meal_timing_during;
            case AFTER_MEAL:
                return R.string.meal_timing_after;
            default:
                return R.string.meal_timing_any;
        }
    }

    public static final String ANY_TIME = "ANY_TIME";
    public static final String BEFORE_MEAL = "BEFORE_MEAL";
    public static final String DURING_MEAL = "DURING_MEAL";
    public static final String AFTER_MEAL = "AFTER_MEAL";
}
