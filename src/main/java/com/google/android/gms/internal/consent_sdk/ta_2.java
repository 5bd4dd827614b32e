package com.google.android.gms.internal.consent_sdk;

/** Supplies a value when asked. */
public interface ta_2 {
  Object zzb();
}
