package com.google.android.gms.internal.consent_sdk;

/** Stand-in: how the consent SDK reads and writes one message class (g9_2 hands it out); nothing calls it here. */
public interface t9_2 {
}
