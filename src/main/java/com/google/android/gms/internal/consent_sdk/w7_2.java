package com.google.android.gms.internal.consent_sdk;

/** Stand-in: a message's repeated field list; a() tells whether it can still be changed. */
public interface w7_2 extends y8_2 {
    boolean a();
}
