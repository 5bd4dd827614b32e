/*
 * Message type with no fields of its own; it registers one shared default instance when the class
 * loads.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a2_2 extends u8_2 {
    private static final a2_2 zzb = new a2_2();

    static {
        u8_2.m(a2_2.class, zzb);
    }

    @Override
    public final Object f(int method) {
        // Dispatches on method minus one: 1 gives byte 1, 3 a schema, 4 a new instance, 5 a p1_2
        // builder, 6 the default; others throw NullPointerException.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new s9_2(zzb, "", null);
            case 3: return new a2_2();
            case 4: return new p1_2(zzb);
            case 5: return zzb;
            default: throw null;
        }
    }
}
