/*
 * Three lookup tables turn enum ordinals into case numbers starting at 1: PageEvent in the first,
 * CategoryType in the second, HomeSection in the third. Each array is sized to the enum's constant
 * count at run time, and a constant that is not listed keeps 0. Every assignment sits in its own
 * try block. A constant missing at run time raises NoSuchFieldError, which is caught and skipped
 * so the rest of the table still fills.
 */
package app.detail;

import app.content.CategoryType;
import app.lookup.HomeSection;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // LEAVED_PAGE gets 4 ahead of the user add and remove events at 5 and 6, so the numbers do
        // not follow declaration order. CONTENT_DETAIL_EMPTY_STATE is not listed and stays 0.
        int[] iArr = new int[ContentViewModel.PageEvent.values().length];
        try {
            iArr[ContentViewModel.PageEvent.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentViewModel.PageEvent.ALL_CONTENTS_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ContentViewModel.PageEvent.CONTENT_DETAIL_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ContentViewModel.PageEvent.LEAVED_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ContentViewModel.PageEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ContentViewModel.PageEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
        // The eight listed CategoryType constants get 1 to 8 with SHORTS first and ALL second.
        // This is the reverse of ContentTypeSwitchMap, where ALL is 1 and SHORTS is 2.
        int[] iArr2 = new int[CategoryType.values().length];
        try {
            iArr2[CategoryType.SHORTS.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[CategoryType.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[CategoryType.EPISODES.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[CategoryType.TRAILERS.ordinal()] = 4;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[CategoryType.SUMMARIES.ordinal()] = 5;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[CategoryType.SPECIAL_CLIPS.ordinal()] = 6;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[CategoryType.PHOTO_GALLERY.ordinal()] = 7;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr2[CategoryType.CAST.ordinal()] = 8;
        } catch (NoSuchFieldError unused14) {
        }
        $EnumSwitchMapping$1 = iArr2;
        // Only CAST, SUMMARIES and PHOTO_GALLERY get numbers. Every other HomeSection,
        // GALVANIX_POPULAR included, stays 0.
        int[] iArr3 = new int[HomeSection.values().length];
        try {
            iArr3[HomeSection.CAST.ordinal()] = 1;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr3[HomeSection.SUMMARIES.ordinal()] = 2;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr3[HomeSection.PHOTO_GALLERY.ordinal()] = 3;
        } catch (NoSuchFieldError unused17) {
        }
        $EnumSwitchMapping$2 = iArr3;
    }
}
