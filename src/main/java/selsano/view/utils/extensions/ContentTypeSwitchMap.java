package selsano.view.utils.extensions;

import content.ContentTabType;

/**
 * Maps each ContentTabType ordinal to a fixed case number 1 to 8. A slot left at 0 means the
 * constant has no case.
 */
public abstract class ContentTypeSwitchMap {

    public static final int[] $SwitchMap$content$ContentTabType;

    static {
        int[] ordinals = new int[ContentTabType.values().length];
        // Each NoSuchFieldError is caught so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[ContentTabType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentTabType.EPISODES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentTabType.TRAILERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentTabType.SUMMARIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentTabType.SHORTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentTabType.SPECIAL_CLIPS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentTabType.PHOTO_GALLERY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentTabType.CAST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$ContentTabType = ordinals;
    }

}
