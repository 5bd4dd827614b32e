package com.google.android.gms.internal.ads;

/** The ad player a becoming-noisy receiver belongs to. */
public final class h40 {
}
