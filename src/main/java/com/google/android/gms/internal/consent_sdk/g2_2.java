/*
 * Defines a u8_2 message whose default instance is created and passed to u8_2.m when the class
 * loads. f switches on methodToInvoke minus one: 1 returns the byte 1, 3 an s9_2 with three
 * entries, 4 a new instance, 5 a p1_2 over the default and 6 the default; any other value, 2
 * included, throws NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

public final class g2_2 extends u8_2 {
    private static final g2_2 zzb;
    private int zzd;
    private j2_2 zze;
    private i2_2 zzf;

    static {
        g2_2 protoMessage = new g2_2();
        zzb = protoMessage;
        u8_2.m(g2_2.class, protoMessage);
    }

    @Override
    public final Object f(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new s9_2(zzb, "", objects);
            }
            case 3: {
                return new g2_2();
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
