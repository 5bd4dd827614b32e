package com.google.android.gms.internal.consent_sdk;

/** Stand-in: a consent SDK message that was never decompiled; its users only name it as a field type. */
public final class i3_2 {
}
