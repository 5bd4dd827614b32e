package com.google.android.gms.internal.consent_sdk;

/** Stand-in: a string with a lone surrogate that ja_2 can't write as UTF-8. */
public final class ia_2 extends IllegalArgumentException {
    public ia_2(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
