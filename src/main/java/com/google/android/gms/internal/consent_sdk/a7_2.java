/*
 * Message type with two int fields and fields of types y6_2, z6_2 and v6_2, registered with u8_2
 * through its default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a7_2 extends u8_2 {
    private static final a7_2 zzb = new a7_2();
    private int zzd;
    private int zzh;
    private y6_2 zze;
    private z6_2 zzf;
    private v6_2 zzg;

    static {
        u8_2.m(a7_2.class, zzb);
    }

    @Override
    public final Object f(int method) {
        // Code 5 gives an o5_2 builder, code 6 the default instance; unhandled codes throw
        // NullPointerException.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2:
                // The last schema entry is t7.zza.
                Object[] types = {"", "", "", "", "", t7.zza};
                return new s9_2(zzb, "", types);
            case 3: return new a7_2();
            case 4: return new o5_2(zzb);
            case 5: return zzb;
            default: throw null;
        }
    }
}
