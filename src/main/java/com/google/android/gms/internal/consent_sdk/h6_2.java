/*
 * Defines a u8_2 message with two ints and a boolean, its default instance passed to u8_2.m at
 * class load. Its s9_2 entries include g6_2.zza; f maps 1, 4, 5 and 6 to the byte 1, a new
 * instance, an o5_2 over the default and the default, and other values throw NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

public final class h6_2 extends u8_2 {
    private static final h6_2 zzb;
    private int zzd;
    private int zze;
    private boolean zzf;

    static {
        h6_2 protoMessage =
                new h6_2();
        zzb = protoMessage;
        u8_2.m(h6_2.class, protoMessage);
    }

    @Override
    public final Object f(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] fields = new Object[]{
                        "", "",
                        g6_2.zza,
                        ""
                };
                return new s9_2(zzb,
                        "", fields);
            }
            case 3: {
                return new h6_2();
            }
            case 4: {
                return new o5_2(zzb);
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
