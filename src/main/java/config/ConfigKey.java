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

    private static final ml.a_2 entries;
    private final String key;

    public static ml.a_2 getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }

    ConfigKey(String key) {
        this.key = key;
    }

    static {
        entries = k7.a_2.j(values());
    }
}
