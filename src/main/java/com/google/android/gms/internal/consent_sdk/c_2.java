package com.google.android.gms.internal.consent_sdk;

/** The value handed out by AppCallbacks as a consent provider; it carries no state. */
public final class c_2 {
}
