/*
 * Message type with a presence bitmask zzd, an int, a string and a long. n() starts an a3_2
 * builder from the default instance, and the static setters write a field and set its bit.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b3_2 extends u8_2 {
    private static final b3_2 zzb;
    private String zzf = "";
    private int zzd;
    private int zze;
    private long zzg;

    static {
        zzb = new b3_2();
        u8_2.m(b3_2.class, zzb);
    }

    public static a3_2 n() {
        // h() on the default instance gives the builder, cast here to a3_2.
        return (a3_2) zzb.h();
    }

    public static void o(b3_2 message, String value) {
        // Bit 2 marks the string as set.
        message.zzd |= 2;
        message.zzf = value;
    }

    public static void p(b3_2 message, long value) {
        // Bit 4 marks the long as set.
        message.zzd |= 4;
        message.zzg = value;
    }

    public static void q(b3_2 message, int value) {
        // Stores the value less 2, e.g. 5 is stored as 3, and then sets bit 1.
        message.zze = value - 2;
        message.zzd |= 1;
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new s9_2(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new b3_2();
            case 4:
                return new a3_2(zzb);
            case 5:
                return zzb;
        }
        throw null;
    }
}
