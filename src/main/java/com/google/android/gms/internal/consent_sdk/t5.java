/*
 * u8_2 subclass holding an s5 and an r5_2; f returns shared zzb, a new instance, an o5_2 wrapping
 * zzb, or an s9_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t5 extends u8_2 {

  /** Returns the object requested by the given index. */
  @Override
  public final Object f(int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // The third of five entries is the shared p5_2.zza instance; the others are strings.
          Object[] objects = new Object[]{
              "",
              "",
              p5_2.zza,
              "",
              ""
          };
          return new s9_2(zzb,
              "", objects);
        }
      case 3:
        return new t5();
      case 4:
        return new o5_2(zzb);
      case 5:
        return zzb;
      default:
        throw null;
    }
  }

  private static final t5 zzb;

  static {
    zzb = new t5();
    u8_2.m(t5.class, zzb);
  }

  private int zzd;
  private int zze;
  private s5 zzf;
  private r5_2 zzg;
}
