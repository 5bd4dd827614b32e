/*
 * Holds a sun.misc.Unsafe for subclasses, which implement reads of double, float and boolean and
 * writes of double, byte, boolean and float at a given offset inside an object.
 */
package com.google.android.gms.internal.consent_sdk;

import sun.misc.Unsafe;

public abstract class ga_2 {
    final Unsafe zza;

    public ga_2(Unsafe unsafeInstance) {
        this.zza = unsafeInstance;
    }

    public abstract double a(Object container, long offset);

    public abstract float b(Object container, long offset);

    public abstract boolean g(Object container, long offset);

    public abstract void e(Object container, long offset, double value);

    public abstract void d(Object container, long offset, byte value);

    public abstract void c(Object container, long offset, boolean value);

    public abstract void f(Object container, long offset, float value);

}
