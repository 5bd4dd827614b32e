/*
 * Gives each SearchCategory constant a case number by ordinal: SERIES is 1 and PROGRAMS is 2, and
 * other slots stay 0. A constant missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package selsano.view.features.discover.presentation;

import app.content.SearchCategory;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$ue$SearchCategory;

    static {
        int[] ordinals = new int[SearchCategory.values().length];
        try {
            ordinals[SearchCategory.SERIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchCategory.PROGRAMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ue$SearchCategory = ordinals;
    }
}
