package com.google.android.gms.internal.consent_sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. Each message registers its default instance when its class
 * loads and answers f(int) for its operations (1 initialized, 3 message info, 4 new instance,
 * 5 new builder, 6 default instance).
 */
public abstract class u8_2 implements l9_2 {
  private static final Map<Class<?>, u8_2> zza = new ConcurrentHashMap<>();

  public abstract Object f(int i);

  /** A new builder for this message type. */
  public final t8_2 h() {
    return (t8_2) f(5);
  }

  /** Registers the default instance of a message class. */
  public static void m(Class cls, u8_2 defaultInstance) {
    zza.put(cls, defaultInstance);
  }

  /** Returns the default instance of a message class, loading the class when needed. */
  public static u8_2 i(Class cls) {
    u8_2 instance = zza.get(cls);
    if (instance == null) {
      try {
        Class.forName(cls.getName(), true, cls.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException("Class initialization cannot fail.", e);
      }
      instance = zza.get(cls);
    }
    if (instance == null) {
      throw new IllegalStateException("No default instance for " + cls.getName());
    }
    return instance;
  }
}
