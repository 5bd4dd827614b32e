package com.google.android.gms.internal.consent_sdk;

/**
 * A consent request that could not be made; code tells why.
 */
public final class k2_2 extends Exception {
    public final int code;

    public k2_2(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The error as the consent platform's listeners get it. */
    public final com.google.android.ump.FormError a() {
        return new com.google.android.ump.FormError(code, getMessage());
    }
}
