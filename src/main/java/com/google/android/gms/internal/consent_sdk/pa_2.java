package com.google.android.gms.internal.consent_sdk;

/** Wraps a supplier so that its value is built once and then handed out again. */
public final class pa_2 implements sa_2 {
  private static final Object UNSET = new Object();
  private volatile sa_2 zza;
  private volatile Object zzb = UNSET;

  private pa_2(sa_2 delegate) {
    this.zza = delegate;
  }

  /** Returns the given supplier wrapped once; an already wrapped one is returned as it is. */
  public static sa_2 a(sa_2 delegate) {
    if (delegate instanceof pa_2) {
      return delegate;
    }
    return new pa_2(delegate);
  }

  @Override
  public final Object zzb() {
    Object result = zzb;
    if (result == UNSET) {
      synchronized (this) {
        result = zzb;
        if (result == UNSET) {
          result = zza.zzb();
          zzb = result;
          zza = null;
        }
      }
    }
    return result;
  }
}
