/*
 * Field-less u8_2 subclass; f returns shared zzb, a new instance, a k3_2 wrapping zzb, or an s9_2
 * with no objects.
 */
package com.google.android.gms.internal.consent_sdk;

public final class s4_2 extends u8_2 {

  /** Returns the object requested by the given index. */
  @Override
  public final Object f(int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new s9_2(zzb, "", (Object[]) null);
      case 3:
        return new s4_2();
      case 4:
        return new k3_2(zzb);
      case 5:
        return zzb;
      default:
        throw null;
    }
  }

  private static final s4_2 zzb;

  static {
    // Assigned before u8_2.m receives it, so that call and later f calls get a non-null zzb.
    zzb = new s4_2();
    u8_2.m(s4_2.class, zzb);
  }
}
