package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the consent SDK's extension support that g9_2 hands to a message's schema; nothing calls it here. */
public final class n8_2 {
}
