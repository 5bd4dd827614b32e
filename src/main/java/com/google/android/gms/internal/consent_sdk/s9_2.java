package com.google.android.gms.internal.consent_sdk;

/** Stores a message together with its info string, objects and flags. */
public final class s9_2 {

  /** Returns the message passed at construction. */
  public final l9_2 a() {
    return this.zza;
  }

  /** Returns whether flag bit 2 is set. */
  public final boolean b() {
    return (zzd & 2) == 2;
  }

  /** Returns a category derived from the flags. */
  public final int c() {
    if ((zzd & 1) != 0) {
      return 1;
    }
    return (zzd & 4) == 4
        ? 3
        : 2;
  }

  /** Stores the message passed at construction. */
  private final l9_2 zza;

  /** Stores the info string. */
  private final String zzb;

  /** Stores the flags decoded from the start of the info string. */
  private final int zzd;
  /** Stores the objects passed at construction. */
  private final Object[] zzc;

  /** Returns the info string. */
  public final String d() {
    return zzb;
  }

  /** Returns the Object array. */
  public final Object[] e() {
    return zzc;
  }

  public s9_2(l9_2 messageType, String info, Object[] objects) {
    this.zza = messageType;
    this.zzb = info;
    this.zzc = objects;
    char c = info.charAt(0);

    if (c < '\ud800') {
      zzd =  c;
      return;
    } else {
      int result = c & 0x1fff;
      int shift = 13; // Because bottom 13 bits are already accounted for.

      int index = 1;
      while (true) {
        c = info.charAt(index++);
        if (c < 0xd800) {
          result |= c << shift;
          break;
        }

        result |= (c & 0x1fff) << shift;
        shift += 13;
      }

      zzd = result;
    }
  }
}
