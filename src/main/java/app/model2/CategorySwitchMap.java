/*
 * Builds a table from ListFilter ordinals to case numbers: 1 for SAVED_GALVANIX, 2 for
 * REMAINING_GALVANIX, and 0 for every other constant.
 */
package app.model2;

import app.sections.ListFilter;

/**
 * Maps {@link ListFilter} constants to switch case indices.
 */
public abstract class CategorySwitchMap {
    public static final int[] $SwitchMap$app$sections$ListFilter;

    static {
        int[] mapping = new int[ListFilter.values().length];
        // Each store is guarded so a constant missing at run time raises NoSuchFieldError, which
        // is swallowed and leaves that slot at 0.
        try {
            mapping[ListFilter.SAVED_GALVANIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ListFilter.REMAINING_GALVANIX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sections$ListFilter = mapping;
    }
}
