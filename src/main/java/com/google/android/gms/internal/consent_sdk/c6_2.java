/*
 * Message type with one boolean and one int field, registered with u8_2 through its default
 * instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class c6_2 extends u8_2 {
    private static final c6_2 zzb = new c6_2();
    private boolean zze;
    private int zzd;

    static {
        u8_2.m(c6_2.class, zzb);
    }

    @Override
    public final Object f(int method) {
        // Code 5 gives an o5_2 builder and code 6 the shared default; unhandled codes throw
        // NullPointerException.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new s9_2(zzb, "", new Object[]{"", ""});
            case 3: return new c6_2();
            case 4: return new o5_2(zzb);
            case 5: return zzb;
            default: throw null;
        }
    }
}
