/*
 * Message type holding fields of types z5 and q1_2, a string that starts empty and an int,
 * registered with u8_2 when the class loads.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a6_2 extends u8_2 {
    private static final a6_2 zzb;
    private z5 zze;
    private q1_2 zzf;
    private String zzg = "";
    private int zzd;

    static {
        zzb = new a6_2();
        u8_2.m(a6_2.class, zzb);
    }

    @Override
    public final Object f(int method) {
        // Codes 1, 3, 4, 5 and 6 give byte 1, a schema, a fresh instance, an o5_2 builder and the
        // default; others fall through to throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new s9_2(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new a6_2();
            case 4:
                return new o5_2(zzb);
            case 5:
                return zzb;
        }
        throw null;
    }
}
