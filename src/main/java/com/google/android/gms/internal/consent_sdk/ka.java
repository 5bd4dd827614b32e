package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the kind of the two factories h9_2 is built from; its users call nothing on it. */
public interface ka {
}
