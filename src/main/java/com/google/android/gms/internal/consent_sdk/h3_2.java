/*
 * Defines a u8_2 message with an int zzd starting at 0 and an Object zze, its default instance
 * passed to u8_2.m at class load. The s9_2 for methodToInvoke 3 lists g3_2 and f3_2 among its
 * entries; 1, 4, 5 and 6 give the byte 1, a new instance, a p1_2 over the default and the default,
 * and other values throw NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

public final class h3_2 extends u8_2 {
    private static final h3_2 zzb;
    private int zzd = 0;
    private Object zze;

    static {
        h3_2 protoMessage = new h3_2();
        zzb = protoMessage;
        u8_2.m(h3_2.class, protoMessage);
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
                        g3_2.class,
                        f3_2.class
                };
                return new s9_2(zzb,
                        "", fields);
            }
            case 3: {
                return new h3_2();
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
