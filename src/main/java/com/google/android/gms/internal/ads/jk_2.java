package com.google.android.gms.internal.ads;

/** Told that a broadcast it registered for arrived (c). */
public interface jk_2 {
    void c();
}
