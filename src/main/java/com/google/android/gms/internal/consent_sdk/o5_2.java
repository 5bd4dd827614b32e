package com.google.android.gms.internal.consent_sdk;

/** The builder handed out for a message's new-builder operation. */
public final class o5_2 extends t8_2 {
  public o5_2(u8_2 message) {
    super(message);
  }
}
