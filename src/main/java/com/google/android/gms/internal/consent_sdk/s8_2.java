/*
 * Looks up the s9_2 for a class by asking its u8_2 instance, obtained from u8_2.i, for request 3;
 * one shared s8_2 is returned by a().
 */
package com.google.android.gms.internal.consent_sdk;

import checks.Checks;
import errors.ErrorReporter;

/** Gets the {@link s9_2} for a given message class. */
public final class s8_2 implements k9_2 {
  /** Returns the {@link s9_2} for a given message class. */
  @Override
  public final s9_2 zzb(Class cls) {
    // Classes that are not u8_2 subtypes go to Checks.fail; null is returned if that call returns.
    if (u8_2.class.isAssignableFrom(cls)) {
      try {
        Class<? extends u8_2> messageClass = (Class) cls.asSubclass(u8_2.class);
        u8_2 defaultInstance = u8_2.i(messageClass);
        s9_2 messageInfo = (s9_2) defaultInstance.f(3);
        return messageInfo;
      } catch (Exception exception) {
        String str = cls.getName();
        ErrorReporter.reportError("Unable to get message info for ".concat(str), exception);
        return null;
      }
    }

    String str = cls.getName();
    Checks.fail("Unsupported message type: ".concat(str));
    return null;
  }

  @Override
  public final boolean zzc(Class cls) {
    return u8_2.class.isAssignableFrom(cls);
  }

  private static final s8_2 zza = new s8_2();

  public static s8_2 a() {
    return zza;
  }
}
