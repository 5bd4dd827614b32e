package com.google.android.gms.internal.pal;

/** Told that a broadcast it registered for arrived (c). */
public interface yc_2 {
    void c();
}
