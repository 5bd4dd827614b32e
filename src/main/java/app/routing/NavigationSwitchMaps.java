package app.routing;

import app.links.LinkOpenType;
import app.links.SubAppType;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class NavigationSwitchMaps {
    public static final int[] $SwitchMap$app$links$LinkOpenType;
    public static final int[] $SwitchMap$app$links$SubAppType;

    static {
        // Sized from values() so every ordinal has a slot; a slot left unset stays 0 and matches
        // no case of a switch that reads this table.
        int[] iArr = new int[LinkOpenType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only its own slot at 0 and class initialization still
        // succeeds.
        try {
            iArr[LinkOpenType.WEBVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LinkOpenType.INAPP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LinkOpenType.BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[LinkOpenType.INAPP_DEEPLINK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[LinkOpenType.EXTERNAL_APP_LANDING_PAGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$links$LinkOpenType = iArr;
        // SubAppType gets the same scheme. Case numbers 1 to 5 follow the order written here and
        // do not depend on ordinals.
        int[] iArr2 = new int[SubAppType.values().length];
        try {
            iArr2[SubAppType.PHARMACY_APP.ordinal()] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[SubAppType.QIBLA_FINDER_APP.ordinal()] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[SubAppType.CITY_NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[SubAppType.REELS_APP.ordinal()] = 4;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[SubAppType.LIVE_BROADCAST_APP.ordinal()] = 5;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$app$links$SubAppType = iArr2;
    }
}
