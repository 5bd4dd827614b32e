/*
 * Builds a lookup table once, in the static initializer, so a switch over CategoryType can branch
 * on a fixed case number rather than on the ordinal itself.
 */
package selsano.view.utils.extensions;

import app.content.CategoryType;

/**
 * Maps each CategoryType ordinal to a fixed case number 1 to 8. A slot left at 0 means the
 * constant has no case.
 */
public abstract class ContentTypeSwitchMap {

    public static final int[] $SwitchMap$content$ContentTabType;

    static {
        // The array is sized by values().length, so every ordinal is a valid index. For example, a
        // switch on TRAILERS reads ordinals[TRAILERS.ordinal()] and gets 3.
        int[] ordinals = new int[CategoryType.values().length];
        // Each assignment has its own try, so a constant missing at run time, which throws
        // NoSuchFieldError, leaves only its own slot at 0 while the others are still filled.
        try {
            ordinals[CategoryType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoryType.EPISODES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoryType.TRAILERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoryType.SUMMARIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoryType.SHORTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoryType.SPECIAL_CLIPS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoryType.PHOTO_GALLERY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CategoryType.CAST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$ContentTabType = ordinals;
    }

}
