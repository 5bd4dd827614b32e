/*
 * Holds two boolean fields and one shared default instance, created during class loading and
 * registered through u8_2.m. f answers code 1 with byte 1, 3 with an s9_2, 4 with a new instance,
 * 5 with an o5_2 and 6 with the default, and throws for other codes.
 */
package com.google.android.gms.internal.consent_sdk;

public final class y5 extends u8_2 {
   private static final y5 zzb;
   private int zzd;
   private boolean zze;
   private boolean zzf;

   static {
      y5 instance = new y5();
      zzb = instance;
      u8_2.m(y5.class, instance);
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
            return new y5();
         case 4:
            return new o5_2(zzb);
         case 5:
            return zzb;
      }
   }
}
