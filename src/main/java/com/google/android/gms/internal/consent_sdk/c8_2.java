package com.google.android.gms.internal.consent_sdk;

/** Stand-in: an immutable byte string of the consent SDK's messages (a byte, b byte unchecked, c size, d same bytes). */
public abstract class c8_2 {
    public abstract byte a(int index);

    public abstract byte b(int index);

    public abstract int c();

    public abstract boolean d(c8_2 other);
}
