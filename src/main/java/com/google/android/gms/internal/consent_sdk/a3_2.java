/*
 * t8_2 subclass that only passes its message to the parent constructor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a3_2 extends t8_2 {
    public a3_2(u8_2 message) {
        super(message);
    }
}
