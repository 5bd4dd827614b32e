package app.applications.bridge;

import app.links.LinkTargetType;

/**
 * Ordinal lookup table for switches over {@link LinkTargetType}.
 */
@SuppressWarnings("junit:S5786")
public abstract class DeeplinkTypeMap {
    public static final int[] $SwitchMap$app$links$LinkTargetType;

    static {
        int[] linkTypes = new int[LinkTargetType.values().length];
        // Case numbers 1 to 5 follow this listing, not the enum ordinals. A constant missing at
        // run time keeps slot 0, which matches no case.
        try {
            linkTypes[LinkTargetType.INAPP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkTargetType.INAPP_DEEPLINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkTargetType.WEBVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkTargetType.BROWSER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkTargetType.EXTERNAL_APP_LANDING_PAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$links$LinkTargetType = linkTypes;
    }
}
