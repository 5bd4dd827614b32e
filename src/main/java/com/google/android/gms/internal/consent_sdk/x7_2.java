package com.google.android.gms.internal.consent_sdk;

import libcore.io.Memory;

public abstract class x7_2 {
   public static final int a;

   static {
      a = 0;
      // Resolves libcore.io.Memory; class initialization fails if it is missing.
      Class<Memory> memoryClass = Memory.class;
   }
}
