package com.melvatec.pharmacysubapp.utils.ad;

/**
 * Holds ad settings process-wide in static fields. adUnitPrefix and requestApp stay null until
 * set, while requestAppName starts as an empty string.
 */
public final class PharmacyAdConfig {
    public static final PharmacyAdConfig INSTANCE = new PharmacyAdConfig();
    private static String adUnitPrefix;
    private static String requestApp;
    private static String requestAppName = "";

    private PharmacyAdConfig() {
    }

    public final String getAdUnitPrefix() {
        return adUnitPrefix;
    }

    public final String getRequestApp() {
        return requestApp;
    }

    public final String getRequestAppName() {
        return requestAppName;
    }

    public final void setAdUnitPrefix(String str) {
        adUnitPrefix = str;
    }

    public final void setRequestApp(String str) {
        requestApp = str;
    }

    public final void setRequestAppName(String str) {
        requestAppName = str;
    }
}
