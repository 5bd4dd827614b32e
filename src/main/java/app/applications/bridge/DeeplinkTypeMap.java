/*
 * Builds, once at class load, a table that turns each OpenTarget constant's ordinal into a fixed
 * case number from 1 to 5, so switches can branch on it. A constant missing at run time throws
 * NoSuchFieldError, which is swallowed, so its slot stays 0.
 */
package app.applications.bridge;

import app.label.model.OpenTarget;

/**
 * Ordinal lookup table for switches over {@link OpenTarget}.
 */
@SuppressWarnings("junit:S5786")
public abstract class DeeplinkTypeMap {
    public static final int[] openTargetMap;

    static {
        int[] linkTypes = new int[OpenTarget.values().length];
        try {
            linkTypes[OpenTarget.INAPP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[OpenTarget.INAPP_DEEPLINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[OpenTarget.WEBVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[OpenTarget.BROWSER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[OpenTarget.EXTERNAL_APP_LANDING_PAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        openTargetMap = linkTypes;
    }
}
