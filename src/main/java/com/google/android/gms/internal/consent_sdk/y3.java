/*
 * Has no fields of its own beyond the shared default instance, which is made during class loading
 * and passed to u8_2.m. In f, code 3 builds its s9_2 with a null argument array, 4 a new instance,
 * 5 a k3_2, 6 the default, 1 the byte 1, and the rest throw.
 */
package com.google.android.gms.internal.consent_sdk;

public final class y3 extends u8_2 {
   private static final y3 zzb;

   static {
      y3 instance = new y3();
      zzb = instance;
      u8_2.m(y3.class, instance);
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
            return new s9_2(zzb, "", (Object[])null);
         case 3:
            return new y3();
         case 4:
            return new k3_2(zzb);
         case 5:
            return zzb;
      }
   }
}
