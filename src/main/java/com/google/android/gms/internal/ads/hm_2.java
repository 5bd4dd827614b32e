package com.google.android.gms.internal.ads;

/** Told that a broadcast it registered for arrived, with the reason code its receiver passes (d). */
public interface hm_2 {
    void d(int reason);
}
