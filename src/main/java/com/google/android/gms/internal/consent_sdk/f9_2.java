package com.google.android.gms.internal.consent_sdk;

/** Stand-in: finds a message class's info with the first of its finders that can describe the class. */
public final class f9_2 implements k9_2 {
    private final k9_2[] zza;

    public f9_2(k9_2[] finders) {
        this.zza = finders;
    }

    @Override
    public final s9_2 zzb(Class cls) {
        for (k9_2 finder : zza) {
            if (finder.zzc(cls)) {
                return finder.zzb(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean zzc(Class cls) {
        for (k9_2 finder : zza) {
            if (finder.zzc(cls)) {
                return true;
            }
        }
        return false;
    }
}
