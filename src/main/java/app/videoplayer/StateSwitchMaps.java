/*
 * Lookup tables that turn enum ordinals into dense case numbers for switches on PlayerAction and
 * on ListFilter. Each array is sized to its enum's values() and filled once when the class
 * initialises. Each listed constant gets a fixed number from 1 upward. A constant missing at
 * runtime raises NoSuchFieldError, which is caught, so its slot stays 0.
 */
package app.videoplayer;

import app.sections.ListFilter;

public abstract class StateSwitchMaps {
    public static final int[] $SwitchMap$app$videoplayer$PlayerViewModel$PlayerAction;
    public static final int[] $SwitchMap$app$sections$ListFilter;

    static {
        // Numbers follow the order listed here, not declaration order:
        // PLAYER_PAGE_DETAILS_RESPONSE_RECEIVED, declared last, maps to 2.
        int[] iArr = new int[PlayerViewModel.PlayerAction.values().length];
        try {
            iArr[PlayerViewModel.PlayerAction.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerViewModel.PlayerAction.PLAYER_PAGE_DETAILS_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PlayerViewModel.PlayerAction.CONTENT_DATA_RESPONSE_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PlayerViewModel.PlayerAction.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PlayerViewModel.PlayerAction.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$videoplayer$PlayerViewModel$PlayerAction = iArr;
        // FOLLOWS maps to 1, SAVED to 2 and REMAINING to 3; any other ListFilter constant keeps 0.
        int[] iArr2 = new int[ListFilter.values().length];
        try {
            iArr2[ListFilter.FOLLOWS.ordinal()] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[ListFilter.SAVED.ordinal()] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[ListFilter.REMAINING.ordinal()] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$sections$ListFilter = iArr2;
    }
}
