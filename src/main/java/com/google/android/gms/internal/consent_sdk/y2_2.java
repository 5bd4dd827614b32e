/*
 * Wraps a u8_2 by handing it to the t8_2 constructor, with no behaviour of its own.
 */
package com.google.android.gms.internal.consent_sdk;

public final class y2_2 extends t8_2 {
   public y2_2(u8_2 message) {
      super(message);
   }
}
