/*
 * Holds two int fields and a shared default instance that is made when the class loads and passed
 * to u8_2.m. For code 3, f builds an s9_2 whose argument list carries w6_2.zza and x6_2.zza; codes
 * 1, 4, 5 and 6 give byte 1, a new instance, an o5_2 and the default, and other codes throw.
 */
package com.google.android.gms.internal.consent_sdk;

public final class y6_2 extends u8_2 {
   private static final y6_2 zzb;
   private int zzd;
   private int zze;
   private int zzf;

   static {
      y6_2 instance = new y6_2();
      zzb = instance;
      u8_2.m(y6_2.class, instance);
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
            return new s9_2(zzb, "", new Object[]{"", "", w6_2.zza, "", x6_2.zza});
         case 3:
            return new y6_2();
         case 4:
            return new o5_2(zzb);
         case 5:
            return zzb;
      }
   }
}
