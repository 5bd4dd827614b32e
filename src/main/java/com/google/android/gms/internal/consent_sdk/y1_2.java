/*
 * Shares one default instance, made when the class loads and passed to u8_2.m. f subtracts one
 * from its code: 1 returns byte 1, 3 an s9_2 whose argument list includes r1_2.zza, 4 a new
 * instance, 5 a p1_2, 6 the default, and other codes throw.
 */
package com.google.android.gms.internal.consent_sdk;

public final class y1_2 extends u8_2 {
   private static final y1_2 zzb;
   private int zzd;
   private int zze;
   private int zzf;

   static {
      y1_2 instance = new y1_2();
      zzb = instance;
      u8_2.m(y1_2.class, instance);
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
            return new s9_2(zzb, "", new Object[]{"", "", r1_2.zza, ""});
         case 3:
            return new y1_2();
         case 4:
            return new p1_2(zzb);
         case 5:
            return zzb;
      }
   }
}
