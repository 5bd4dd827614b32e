package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the consent SDK part that g4_2 and wa_2 are handed (x4_2, xa_2); they call nothing on it. */
public final class v_2 {
}
