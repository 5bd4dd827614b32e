/*
 * Holds one default instance, made during class loading and handed to u8_2.m. In f the code is
 * shifted down by one before the switch: code 1 gives byte 1, 3 an s9_2 built on the default, 4 a
 * new instance, 5 an o5_2, 6 the default, and anything else throws.
 */
package com.google.android.gms.internal.consent_sdk;

public final class x5_2 extends u8_2 {
   private static final x5_2 zzb;
   private int zzd;
   private w5 zze;
   private i3_2 zzf;

   static {
      x5_2 instance = new x5_2();
      zzb = instance;
      u8_2.m(x5_2.class, instance);
   }

   @Override
   public final Object f(int i) {
      switch (i - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            return new s9_2(zzb, "", new Object[]{"", "", ""});
         case 3:
            return new x5_2();
         case 4:
            return new o5_2(zzb);
         case 5:
            return zzb;
      }
   }
}
