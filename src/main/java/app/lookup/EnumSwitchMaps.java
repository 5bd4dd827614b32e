/*
 * Builds three ordinal-to-case-number tables when the class loads: one for ShortsListType, one for
 * AppSectionType and one for ContentType. Each table is sized from its enum's values(). Entries
 * that are not assigned read as 0, and any constant missing at runtime is skipped through the
 * NoSuchFieldError catch rather than breaking initialisation.
 */
package app.lookup;

import app.feed2.ContentType;

import shorts.ShortsListType;

public abstract class EnumSwitchMaps {
    // Map enum ordinals to switch case numbers.
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Only REMAINING_GALVANIX and SAVED_GALVANIX are mapped, to 1 and 2, so every other
        // ShortsListType reads 0.
        int[] listTypeMapping = new int[ShortsListType.values().length];
        try {
            listTypeMapping[ShortsListType.REMAINING_GALVANIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listTypeMapping[ShortsListType.SAVED_GALVANIX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Each field is assigned only after its table is filled, so readers never see a partly
        // built array.
        $EnumSwitchMapping$0 = listTypeMapping;
        // All four AppSectionType constants are mapped in declaration order, so each case number
        // here equals ordinal plus one: APP_GAD_AD_SIZE_BANNER at ordinal 0 gives 1, and
        // APP_MODULES at ordinal 3 gives 4.
        int[] sectionMapping = new int[AppSectionType.values().length];
        try {
            sectionMapping[AppSectionType.APP_GAD_AD_SIZE_BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMapping[AppSectionType.APP_SPECIAL_BAND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMapping[AppSectionType.SUPER_APPS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMapping[AppSectionType.APP_MODULES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = sectionMapping;
        // ContentType entries map to cases 1–8, and changing a number changes which case a
        // switch over this table takes.
        int[] categoryMapping = new int[ContentType.values().length];
        try {
            // Each try covers a single constant, so one missing ContentType leaves only its own
            // slot at 0 while the rest still map.
            categoryMapping[ContentType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ContentType.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ContentType.SHOWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ContentType.GALVANIX_ALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ContentType.GALVANIX_EXPLORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ContentType.GALVANIX_CATEGORIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ContentType.GALVANIX_APPLICATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMapping[ContentType.OTHERS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = categoryMapping;
    }
}
