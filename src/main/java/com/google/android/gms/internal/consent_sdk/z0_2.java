package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in: the state x0_2 splits its text with (zza the text, zzb the next offset or -1 at the
 * end, zzc how many pieces may still be cut).
 */
public abstract class z0_2 extends x0_2 {
    final CharSequence zza;
    int zzb = 0;
    int zzc = Integer.MAX_VALUE;

    public z0_2(String text) {
        this.zza = text;
    }
}
