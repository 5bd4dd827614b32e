/*
 * Message type holding an a2_2 field and an int, registered with u8_2 through a default instance
 * created at class load.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b2_2 extends u8_2 {
    private static final b2_2 zzb;
    private a2_2 zze;
    private int zzd;

    static {
        zzb = new b2_2();
        u8_2.m(b2_2.class, zzb);
    }

    @Override
    public final Object f(int operation) {
        // Code 1 gives byte 1, 3 a two-entry schema, 4 a new instance, 5 a p1_2 builder and 6 the
        // default; others throw NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {"", ""};
                return new s9_2(zzb, "", info);
            case 3:
                return new b2_2();
            case 4:
                return new p1_2(zzb);
            case 5:
                return zzb;
        }
        throw null;
    }
}
