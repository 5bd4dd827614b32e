/*
 * Message type with two int fields and fields of types w3_2 and z3_2, registered with u8_2 through
 * a default instance created at class load.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a4_2 extends u8_2 {
    private static final a4_2 zzb;
    private w3_2 zzf;
    private z3_2 zzg;
    private int zzd;
    private int zze;

    static {
        zzb = new a4_2();
        u8_2.m(a4_2.class, zzb);
    }

    @Override
    public final Object f(int operation) {
        // Codes 1, 3, 4, 5 and 6 return byte 1, a schema, a new instance, a k3_2 builder and the
        // default; any other code throws NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The third schema entry is x3_2.zza.
                Object[] info = {"", "", x3_2.zza, "", ""};
                return new s9_2(zzb, "", info);
            case 3:
                return new a4_2();
            case 4:
                return new k3_2(zzb);
            case 5:
                return zzb;
        }
        throw null;
    }
}
