/*
 * u8_2 subclass holding an s1_2 and an i3_2; f returns shared zzb, a new instance, a p1_2 wrapping
 * zzb, or an s9_2 with three objects.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t1_2 extends u8_2 {

  /** Returns the object requested by the given index. */
  @Override
  public final Object f(int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[]{
              "",
              "",
              ""
          };
          return new s9_2(zzb,
              "", objects);
        }
      case 3:
        return new t1_2();
      case 4:
        return new p1_2(zzb);
      case 5:
        return zzb;
      default:
        throw null;
    }
  }

  private static final t1_2 zzb;

  static {
    // zzb is set before u8_2.m gets it, so the call sees the shared instance.
    zzb = new t1_2();
    u8_2.m(t1_2.class, zzb);
  }

  private int zzd;
  private s1_2 zze;
  private i3_2 zzf;
}
