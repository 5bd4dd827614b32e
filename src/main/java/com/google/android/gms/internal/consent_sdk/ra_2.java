package com.google.android.gms.internal.consent_sdk;

/** An implementation of {@link qa} that always supplies the same value when called. */
public final class ra_2 implements qa {

  /** Supplies the stored value. */
  @Override
  public final Object zzb() {
    return this.zza;
  }

  /** A constant value to be supplied. */
  private final Object zza;

  /** Creates an {@link ra_2} to supply the given value to callers of {@link #zzb()}. */
  public ra_2(Object value) {
    this.zza = value;
  }
}
