/*
 * Defines a u8_2 message with no fields, whose default instance is passed to u8_2.m at class load.
 * In f, methodToInvoke 3 yields an s9_2 with a null entry array, 1 the byte 1, 4 a new instance, 5
 * a p1_2 over the default and 6 the default; other values throw NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

public final class g3_2 extends u8_2 {
    private static final g3_2 zzb;

    static {
        g3_2 protoMessage = new g3_2();
        zzb = protoMessage;
        u8_2.m(g3_2.class, protoMessage);
    }

    @Override
    public final Object f(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new s9_2(zzb, "", null);
            }
            case 3: {
                return new g3_2();
            }
            case 4: {
                return new p1_2(zzb);
            }
            case 5: {
                return zzb;
            }
            default: {
                throw null;
            }
        }
    }
}
