package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the consent SDK's configuration, as k_2 supplies it; its users call nothing on it. */
public final class j_2 {
}
