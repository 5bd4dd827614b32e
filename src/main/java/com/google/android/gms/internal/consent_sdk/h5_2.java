/*
 * Defines a u8_2 message with int, Object and boolean fields and a default instance passed to
 * u8_2.m at class load. For methodToInvoke 3 its s9_2 entries name d5_2 and g5_2; 1, 4, 5 and 6
 * give the byte 1, a new instance, a k3_2 over the default and the default, and any other value
 * throws NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

public final class h5_2 extends u8_2 {
    private static final h5_2 zzb;
    private int zzd;
    private Object zzf;
    private boolean zzg;
    private int zze = 0;

    static {
        h5_2 protoMessage =
                new h5_2();
        zzb = protoMessage;
        u8_2.m(h5_2.class, protoMessage);
    }

    @Override
    public final Object f(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "", "",
                        "",
                        "",
                        d5_2.class,
                        g5_2.class
                };
                return new s9_2(zzb, "", objects);
            }
            case 3: {
                return new h5_2();
            }
            case 4: {
                return new k3_2(zzb);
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
