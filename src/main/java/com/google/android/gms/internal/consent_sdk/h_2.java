package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the clock state b6_2 builds m5_2 with; its users call nothing on it. */
public final class h_2 {
}
