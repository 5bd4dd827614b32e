/*
 * u8_2 subclass with five fields; f returns shared zzb, a new instance, an o5_2 wrapping zzb, or
 * an s9_2 holding a five-entry object array.
 */
package com.google.android.gms.internal.consent_sdk;

public final class s5 extends u8_2 {

  /** Returns the object requested by the given index. */
  @Override
  public final Object f(int methodToInvoke) {
    // Subtracting 1 maps request 3, used by s8_2, to case 2; only requests 1 and 3 to 6 are
    // answered, and any other number throws.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[]{
              "",
              "",
              "",
              "",
              ""
          };
          return new s9_2(zzb,
              "", objects);
        }
      case 3:
        return new s5();
      case 4:
        return new o5_2(zzb);
      case 5:
        return zzb;
      default:
        throw null;
    }
  }

  private static final s5 zzb;

  static {
    zzb = new s5();
    u8_2.m(s5.class, zzb);
  }

  private Object zzf;
  private int zzd, zze = 0;
  private String zzg = "";
  private String zzh = "";
}
