/*
 * Message type with an int and two boolean fields, registered with u8_2 through its default
 * instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a5_2 extends u8_2 {
    private static final a5_2 zzb = new a5_2();
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        u8_2.m(a5_2.class, zzb);
    }

    @Override
    public final Object f(int method) {
        // Only codes 1, 3, 4, 5 and 6 are handled; code 2 and unknown codes reach throw null,
        // which throws NullPointerException.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new s9_2(zzb, "", new Object[]{"", "", ""});
            case 3: return new a5_2();
            case 4: return new k3_2(zzb);
            case 5: return zzb;
            default: throw null;
        }
    }
}
