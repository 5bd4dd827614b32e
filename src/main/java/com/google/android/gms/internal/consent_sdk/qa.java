package com.google.android.gms.internal.consent_sdk;

/** A supplier that builds its value from the suppliers it was given. */
public interface qa extends sa_2 {}
