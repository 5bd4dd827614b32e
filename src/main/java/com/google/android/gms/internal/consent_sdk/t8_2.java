package com.google.android.gms.internal.consent_sdk;

/** Base of the message builders: holds the message it builds from. */
public abstract class t8_2 {
  protected final u8_2 zza;

  public t8_2(u8_2 message) {
    this.zza = message;
  }
}
