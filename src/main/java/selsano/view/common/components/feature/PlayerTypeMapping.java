/*
 * Builds, once at class load, a table from PlayerType ordinal to a case number: DAILYMOTION gives
 * 1, ANDROID_NATIVE gives 2, and any other entry 0.
 */
package selsano.view.common.components.feature;

import selsano.view.common.videoplayer.PlayerType;

public abstract class PlayerTypeMapping {
    public static final int[] $SwitchMap$selsano$view$common$videoplayer$PlayerType;

    static {
        int[] ordinals = new int[PlayerType.values().length];
        // A missing constant is skipped and its slot stays 0.
        try {
            ordinals[PlayerType.DAILYMOTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayerType.ANDROID_NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$common$videoplayer$PlayerType = ordinals;
    }
}
