/*
 * Holds three lookup tables that turn enum ordinals into fixed case numbers for switches: one for
 * the GalvaNix content types, one for splash screen stages and one for configuration keys. Each is
 * built once in the static initializer, in the order listed. Slots for constants not listed, such
 * as other ContentType values, stay 0 and take the default branch.
 */
package app.galvanix;

import config.ConfigKey;
import app.feed2.ContentType;

import selsano.view.features.splash.presentation.SplashViewModel;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class GalvaNixSwitchMaps {
    public static final int[] $SwitchMap$app$feed2$ContentType;
    public static final int[] $SwitchMap$selsano$view$features$splash$presentation$SplashViewModel$Step;
    public static final int[] $SwitchMap$app$config$ConfigKey;

    static {
        // Only four ContentType constants get cases, numbered in the order written, so CATEGORIES
        // is 2 and EXPLORE is 3.
        int[] iArr = new int[ContentType.values().length];
        try {
            iArr[ContentType.GALVANIX_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentType.GALVANIX_CATEGORIES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ContentType.GALVANIX_EXPLORE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ContentType.GALVANIX_APPLICATION.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$feed2$ContentType = iArr;
        // Sized and keyed by SplashViewModel.Event, with INITIAL as 1 and the configuration
        // response as 2.
        int[] iArr2 = new int[SplashViewModel.Event.values().length];
        try {
            iArr2[SplashViewModel.Event.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[SplashViewModel.Event.CONFIGURATION_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$selsano$view$features$splash$presentation$SplashViewModel$Step = iArr2;
        int[] iArr3 = new int[ConfigKey.values().length];
        try {
            iArr3[ConfigKey.IMAGE_BASE_URL.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[ConfigKey.AD_REWARD_COIN_COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$config$ConfigKey = iArr3;
    }
}
