package com.google.android.gms.internal.consent_sdk;

/** Marks the verifier of an enum field's numbers. */
public interface w8_2 {}
