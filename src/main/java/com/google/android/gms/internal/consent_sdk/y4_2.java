/*
 * Keeps a single default instance, created when the class loads and given to u8_2.m. f maps codes
 * after subtracting one: 1 returns byte 1, 3 an s9_2 over the default, 4 a new y4_2, 5 a k3_2 on
 * the default, 6 the default, and any other code throws.
 */
package com.google.android.gms.internal.consent_sdk;

public final class y4_2 extends u8_2 {
   private static final y4_2 zzb;
   private int zzd;
   private w4_2 zze;
   private s4_2 zzf;

   static {
      y4_2 instance = new y4_2();
      zzb = instance;
      u8_2.m(y4_2.class, instance);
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
            return new y4_2();
         case 4:
            return new k3_2(zzb);
         case 5:
            return zzb;
      }
   }
}
