package com.google.android.gms.internal.consent_sdk;

/** A message type. */
public interface l9_2 {}
