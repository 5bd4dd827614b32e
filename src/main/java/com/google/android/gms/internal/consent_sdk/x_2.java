/*
 * Holds two strings that are set once in the constructor and never changed.
 */
package com.google.android.gms.internal.consent_sdk;

public final class x_2 {
   public final String a;
   public final String b;

   public x_2(String a, String b) {
      this.a = a;
      this.b = b;
   }
}
