package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in: the buffered part of the consent SDK's message writer: zza the buffer, zzb its size,
 * zzc the write position, zzd all bytes written so far; s/t write fixed 32/64-bit and u/v unsigned
 * varints into the buffer (the caller made room).
 */
public abstract class f8_2 extends h8_2 {
    final byte[] zza;
    final int zzb;
    int zzc;
    int zzd;

    public f8_2(int bufferSize) {
        this.zza = new byte[Math.max(bufferSize, 20)];
        this.zzb = zza.length;
    }

    final void s(int value) {
        zza[zzc++] = (byte) value;
        zza[zzc++] = (byte) (value >> 8);
        zza[zzc++] = (byte) (value >> 16);
        zza[zzc++] = (byte) (value >> 24);
        zzd += 4;
    }

    final void t(long value) {
        for (int i = 0; i < 8; i++) {
            zza[zzc++] = (byte) (value >> (8 * i));
        }
        zzd += 8;
    }

    final void u(int value) {
        while ((value & ~0x7F) != 0) {
            zza[zzc++] = (byte) ((value & 0x7F) | 0x80);
            zzd++;
            value >>>= 7;
        }
        zza[zzc++] = (byte) value;
        zzd++;
    }

    final void v(long value) {
        while ((value & ~0x7FL) != 0) {
            zza[zzc++] = (byte) ((value & 0x7F) | 0x80);
            zzd++;
            value >>>= 7;
        }
        zza[zzc++] = (byte) value;
        zzd++;
    }
}
