package com.google.android.gms.internal.consent_sdk;

/**
 * Holds four sa_2 providers, and on each zzb call it takes one value from each and builds a new
 * g4_2 from them, in the order l_2, the xa_2 result, v_2, o0_2.
 */
public final class x4_2 implements qa {
   private final sa_2 zza;
   private final sa_2 zzb;
   private final sa_2 zzc;
   private final sa_2 zzd;

   public x4_2(pa_2 zza, xa_2 zzb, pa_2 zzc, pa_2 zzd) {
      this.zza = zza;
      this.zzb = zzb;
      this.zzc = zzc;
      this.zzd = zzd;
   }

   @Override
   public final Object zzb() {
      return new g4_2((l_2)this.zza.zzb(), ((xa_2)this.zzb).zzb(), (v_2)this.zzc.zzb(), (o0_2)this.zzd.zzb());
   }
}
