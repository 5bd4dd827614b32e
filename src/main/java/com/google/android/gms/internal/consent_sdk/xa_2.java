/*
 * Holds eight sa_2 providers and builds a new wa_2 on every zzb call, taking one value from each
 * provider in field order. The Application comes from the first provider, while the Handler and
 * the t0_2 listener are read from static fields of u0_2, and each of them is passed to q0.c before
 * use. The remaining values follow in the order the wa_2 constructor takes them.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

public final class xa_2 implements qa {
   private final sa_2 zza;
   private final sa_2 zzb;
   private final sa_2 zzc;
   private final sa_2 zzd;
   private final sa_2 zze;
   private final sa_2 zzf;
   private final sa_2 zzg;
   private final sa_2 zzh;

   public xa_2(ra_2 zza, pa_2 zzb, pa_2 zzc, pa_2 zzd, k8_2 zze, b_2 zzf, pa_2 zzg, pa_2 zzh) {
      this.zza = zza;
      this.zzb = zzb;
      this.zzc = zzc;
      this.zzd = zzd;
      this.zze = zze;
      this.zzf = zzf;
      this.zzg = zzg;
      this.zzh = zzh;
   }

   @Override
   public final wa_2 zzb() {
      Application application = (Application)this.zza.zzb();
      c_2 config = (c_2)this.zzb.zzb();
      Handler handler = u0_2.a;
      q0.c(handler);
      t0_2 listener = u0_2.b;
      q0.c(listener);
      return new wa_2(application, handler, listener, (l_2)this.zzc.zzb(), (v_2)this.zzd.zzb(), ((k8_2)this.zze).zzb(), ((b_2)this.zzf).zzb(), (j1_2)this.zzg.zzb(), (o0_2)this.zzh.zzb());
   }
}
