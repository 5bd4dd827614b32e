/*
 * Message type with a b2_2 field, a t5 field and two ints, registered with u8_2 through a default
 * instance created at class load.
 */
package com.google.android.gms.internal.consent_sdk;

public final class c2_2 extends u8_2 {
    private static final c2_2 zzb = new c2_2();
    private b2_2 zze;
    private int zzd;
    private t5 zzf;
    private int zzg;

    static {
        u8_2.m(c2_2.class, zzb);
    }

    @Override
    public final Object f(int method) {
        // Code 1 gives byte 1, 3 a schema whose fourth entry is v3_2.zza, 4 a new instance, 5 a
        // p1_2 builder and 6 the default.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2:
                Object[] args = {"", "", "", v3_2.zza, ""};
                return new s9_2(zzb, "", args);
            case 3: return new c2_2();
            case 4: return new p1_2(zzb);
            case 5: return zzb;
            default: throw null;
        }
    }
}
