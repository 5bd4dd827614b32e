/*
 * Four app section kinds, each paired with a string label returned by getValue. The enum keeps an
 * EnumEntries built once from values() and exposes a static ControlTypeCompanion instance.
 */
package app.lookup;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum AppSectionType {
    APP_GAD_AD_SIZE_BANNER("AppGADAdSizeBanner"),
    APP_SPECIAL_BAND("AppSpecialBand"),
    SUPER_APPS("SuperApps"),
    APP_MODULES("AppModules");

    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());
    public static final ControlTypeCompanion Companion = new ControlTypeCompanion();
    private final String value;

    /**
     * Each constant stores its label as given; no two labels match.
     */
    AppSectionType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
