package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

/** The shared string-building, hashing, logging and bundle helpers the data classes and services call. */
public final class o8_2 {
    private o8_2() {
    }

    /** Linear interpolation from start to end by ratio: (end - start) * ratio + offset. */
    public static float a(float end, float start, float ratio, float offset) {
        return (end - start) * ratio + offset;
    }

    /** Whether the bundle (read with the args class's loader) holds key. */
    public static boolean A(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** A builder capacity: the given lengths plus the length of text. */
    public static int e(int length, int extra, String text) {
        return length + extra + text.length();
    }

    /** One step of a data-class hash: (previous + value's hash) * multiplier. */
    public static int f(int previous, int multiplier, Object value) {
        return (value.hashCode() + previous) * multiplier;
    }

    /** The error for an element left where none was expected. */
    public static IllegalStateException h(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static String i(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String k(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String l(String prefix, Object first, String middle, Object second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String m(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    public static String o(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String p(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder r(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static StringBuilder y(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    /** Logs a warning under the owner's class name. */
    public static void u(Object owner, String message) {
        Log.w(owner.getClass().getSimpleName(), message);
    }

    /** Logs a debug line under the class's simple name. */
    public static void v(Class<?> owner, String message) {
        Log.d(owner.getSimpleName(), message);
    }
}
