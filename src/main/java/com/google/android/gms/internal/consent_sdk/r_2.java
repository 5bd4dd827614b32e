package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class r_2
    implements qa {
  /** Builds a q_2 from the values supplied by the providers. */
  @Override
  public final Object zzb() {
    Application application = (Application) zza.zzb();
    c_2 settingsStore = (c_2) zzb.zzb();

    c0_2 preferenceStore = (c0_2) zzc.zzb();
    l_2 sdkConfigProvider = (l_2) zzd.zzb();
    x_2 namedValue = (x_2) zze.zzb();
    o0_2 form = (o0_2) zzg.zzb();

    sa_2 executorProvider = this.zzf;
    return new q_2(
        application, preferenceStore, sdkConfigProvider, namedValue, executorProvider, form);
  }

  private final sa_2 zza;
  private final sa_2 zzb;
  private final sa_2 zzc;
  private final sa_2 zzd;
  private final sa_2 zze;
  private final sa_2 zzf;
  private final sa_2 zzg;

  /**
   * Creates an {@code r_2} from its dependency providers.
   *
   * @param applicationProvider The provider of the Android Application
   */
  public r_2(
      sa_2 applicationProvider,
      sa_2 settingsProvider,
      pa_2 storageProvider,
      sa_2 sdkProvider,
      ra_2 requestProvider,
      b0_2 executorProvider,
      sa_2 formProvider) {
    this.zza = applicationProvider;
    this.zzb = settingsProvider;
    this.zzc = storageProvider;
    this.zzd = sdkProvider;
    this.zze = requestProvider;
    this.zzf = executorProvider;
    this.zzg = formProvider;
  }
}
