/*
 * Enumerates configuration entries, each holding the string key it is looked up by, fixed at
 * construction and returned by getKey.
 */
package config;

public enum ConfigKey {
    IMAGE_BASE_URL("ImageBaseUrl"),

    FORCE_UPDATE_VERSION("SelsanoAppANDForceUpdateVersion"),

    IS_NATIONAL_MOURNING("IsNationalMourning"),

    DAILYMOTION_PLAYER("DailymotionPlayer"),

    GALVANIX_DAILYMOTION_PLAYER("GalvaNixDailymotionPlayer"),

    GENRES("Genres"),

    AD_REWARD_COIN_COUNT("AdRewardCoinCount"),

    CAPTURE_ALLOWED_EMAILS("CaptureAllowedEmails"),

    COACH_MARK_SETTINGS("CoachMarkSettings");

    private static final kotlin.enums.EnumEntries entries;
    private final String key;

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }

    ConfigKey(String key) {
        this.key = key;
    }

    static {
        // Built once from values() when the enum loads, so getEntries returns every constant in
        // declaration order.
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
