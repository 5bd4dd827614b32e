/*
 * A concrete z0_2 built from a String; x0_2 reads that input through the y0_2 zza field when
 * splitting it on commas.
 */
package com.google.android.gms.internal.consent_sdk;

public final class y0_2 extends z0_2 {
   public y0_2(String text) {
      super(text);
   }
}
