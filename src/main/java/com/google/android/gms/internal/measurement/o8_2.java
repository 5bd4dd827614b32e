package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

/**
 * The project's small string, hash and logging helpers (the generated toString, hashCode and
 * navigation-argument code calls them).
 */
public final class o8_2 {

    private o8_2() {
    }

    /** Whether the bundle holds key, read with the class loader of the arguments class. */
    public static boolean A(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** Linear interpolation from start towards end by ratio, plus offset. */
    public static float a(float end, float start, float ratio, float offset) {
        return (end - start) * ratio + offset;
    }

    /** Capacity for a text of the given prefix length, suffix length and middle string. */
    public static int e(int prefixLength, int suffixLength, String middle) {
        return middle.length() + prefixLength + suffixLength;
    }

    /** One step of a generated hashCode: adds the value's hash, then multiplies. */
    public static int f(int hash, int multiplier, Object value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** The error for an element found where none was expected. */
    public static IllegalStateException h(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static String i(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String k(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String l(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String m(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    public static String o(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String p(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder r(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    /** Logs a warning tagged with the class of the object it happened on. */
    public static void u(Object owner, String message) {
        Log.w(owner.getClass().getSimpleName(), message);
    }

    /** Logs a debug line tagged with the given class. */
    public static void v(Class<?> owner, String message) {
        Log.d(owner.getSimpleName(), message);
    }

    public static void y(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
