package app.videoplayer;

import selsano.view.common.videoplayer.PlayerType;

/**
 * Maps PlayerType ordinals to case numbers 1..3. Constants missing at runtime are skipped, and
 * their slots stay 0.
 */
public abstract class PlayerEngineSwitchMaps {
    public static final int[] $SwitchMap$selsano$view$common$videoplayer$PlayerEngine;

    static {
        int[] iArr = new int[PlayerType.values().length];
        try {
            iArr[PlayerType.EXOPLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerType.FENBENIX.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PlayerType.DAILYMOTION.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$selsano$view$common$videoplayer$PlayerEngine = iArr;
    }
}
