/*
 * Lookup table from PlayerType ordinal to case number: EXOPLAYER gives 1, DAILYMOTION gives 2, and
 * every other constant stays 0.
 */
package selsano.view.common.components.feature;

import selsano.view.common.videoplayer.PlayerType;

// Maps PlayerType ordinals to switch case indices
public abstract class PlayerTypeSwitchMap {

    public static final int[] $SwitchMap$selsano$view$common$videoplayer$PlayerType;

    static {
        // Sized from values() so each ordinal is a valid index; each catch lets the class load
        // when its constant is absent at run time.
        final int[] map = new int[PlayerType.values().length];
        try {
            map[PlayerType.EXOPLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            map[PlayerType.DAILYMOTION.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        $SwitchMap$selsano$view$common$videoplayer$PlayerType = map;
    }
}
