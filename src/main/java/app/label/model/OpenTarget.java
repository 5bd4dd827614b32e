/*
 * Names the ways a target can be opened, each constant carrying a string value that
 * OpenTargetLookupKt.findByValue matches ignoring case.
 */
package app.label.model;


import kotlin.enums.EnumEntries;

public enum OpenTarget {
    WEBVIEW("webview"),
    INAPP("inapp"),
    BROWSER("browser"),
    EXTERNAL_APP_LANDING_PAGE("dış app landing page"),
    INAPP_DEEPLINK("inAppWithDeeplink");

    /**
     * Field initializers run after all constants are constructed, so values() already holds all
     * five.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final OpenTargetLookupKt Companion = new OpenTargetLookupKt();
    private final String value;

    public static EnumEntries getEntries() {
        return OpenTarget.ENTRIES;
    }

    private OpenTarget(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
