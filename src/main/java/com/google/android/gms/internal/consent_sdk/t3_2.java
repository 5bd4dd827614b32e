/*
 * t8_2 subclass that only forwards the given u8_2 to t8_2's constructor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t3_2
    extends t8_2 {
  public t3_2(u8_2 defaultInstance) {
    super(defaultInstance);
  }
}
