/*
 * Builds two ordinal-to-case tables for link handling, one keyed by OpenTarget and one keyed by
 * DeepLinkAction. Each table is filled once at class load, guarded entry by entry, so a constant
 * missing at run time leaves 0 and class setup still completes.
 */
package app.routing;

import app.label.model.OpenTarget;
import app.label.model.DeepLinkAction;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class NavigationSwitchMaps {
    public static final int[] $SwitchMap$app$links$LinkOpenType;
    public static final int[] $SwitchMap$app$links$SubAppType;

    static {
        // Any OpenTarget constant not listed keeps 0, which no case uses, so a switch sends it to
        // its default branch.
        int[] iArr = new int[OpenTarget.values().length];
        try {
            iArr[OpenTarget.WEBVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OpenTarget.INAPP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[OpenTarget.BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[OpenTarget.INAPP_DEEPLINK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[OpenTarget.EXTERNAL_APP_LANDING_PAGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        // A switch reads $SwitchMap$app$links$LinkOpenType[target.ordinal()], so BROWSER yields 3
        // wherever BROWSER sits in the enum.
        $SwitchMap$app$links$LinkOpenType = iArr;
        // DeepLinkAction gets the same scheme. Case numbers 1 to 5 follow the order written here and
        // do not depend on ordinals.
        int[] iArr2 = new int[DeepLinkAction.values().length];
        try {
            iArr2[DeepLinkAction.PHARMACY_APP.ordinal()] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[DeepLinkAction.QIBLA_FINDER_APP.ordinal()] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[DeepLinkAction.CITY_NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[DeepLinkAction.REELS_APP.ordinal()] = 4;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[DeepLinkAction.LIVE_BROADCAST_APP.ordinal()] = 5;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$app$links$SubAppType = iArr2;
    }
}
