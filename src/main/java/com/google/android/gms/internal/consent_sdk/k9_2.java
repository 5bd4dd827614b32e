package com.google.android.gms.internal.consent_sdk;

/** Finds the {@link s9_2} of a message class. */
public interface k9_2 {
  s9_2 zzb(Class cls);

  /** Whether zzb can describe the class. */
  boolean zzc(Class cls);
}
