package com.google.android.gms.common;

/** GoogleApiAvailabilityLight's version constant under its obfuscated name. */
public final class e_2 {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private e_2() {
    }
}
