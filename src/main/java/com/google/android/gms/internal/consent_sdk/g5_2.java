/*
 * Defines a u8_2 message with int fields, its default instance passed to u8_2.m at class load. f
 * maps methodToInvoke 1, 3, 4, 5 and 6 to the byte 1, an s9_2 whose entries include f5_2.zza and
 * e5.zza, a new instance, a k3_2 over the default, and the default; other values throw
 * NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

public final class g5_2 extends u8_2 {
    private static final g5_2 zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        g5_2 protoMessage = new g5_2();
        zzb = protoMessage;
        u8_2.m(g5_2.class, protoMessage);
    }

    @Override
    public final Object f(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", f5_2.zza, "", e5.zza};
                return new s9_2(zzb, "", objects);
            }
            case 3: {
                return new g5_2();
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
