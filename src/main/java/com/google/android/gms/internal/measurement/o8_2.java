package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

<<<<<<< HEAD
/**
 * The project's small string, hash and logging helpers (the generated toString, hashCode and
 * navigation-argument code calls them).
 */
public final class o8_2 {

    private o8_2() {
    }

    /** Whether the bundle holds key, read with the class loader of the arguments class. */
=======
/** The shared string-building, hashing, logging and bundle helpers the data classes and services call. */
public final class o8_2 {
    private o8_2() {
    }

    /** Linear interpolation from start to end by ratio: (end - start) * ratio + offset. */
    public static float a(float end, float start, float ratio, float offset) {
        return (end - start) * ratio + offset;
    }

    /** Whether the bundle (read with the args class's loader) holds key. */
>>>>>>> shared
    public static boolean A(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

<<<<<<< HEAD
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
=======
    /** A builder capacity: the given lengths plus the length of text. */
    public static int e(int length, int extra, String text) {
        return length + extra + text.length();
    }

    /** One step of a data-class hash: (previous + value's hash) * multiplier. */
    public static int f(int previous, int multiplier, Object value) {
        return (value.hashCode() + previous) * multiplier;
    }

    /** The error for an element left where none was expected. */
>>>>>>> shared
    public static IllegalStateException h(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

<<<<<<< HEAD
    public static String i(int value, String suffix, StringBuilder builder) {
=======
    public static String i(Object value, String suffix, StringBuilder builder) {
>>>>>>> shared
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

<<<<<<< HEAD
    public static String k(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String l(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
=======
    public static String k(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String l(String prefix, Object first, String middle, Object second, String suffix) {
        return prefix + first + middle + second + suffix;
>>>>>>> shared
    }

    public static String m(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

<<<<<<< HEAD
    public static String o(StringBuilder builder, String value, String suffix) {
=======
    public static String o(StringBuilder builder, Object value, String suffix) {
>>>>>>> shared
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

<<<<<<< HEAD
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
=======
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
>>>>>>> shared
    public static void u(Object owner, String message) {
        Log.w(owner.getClass().getSimpleName(), message);
    }

<<<<<<< HEAD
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
=======
    /** Logs a debug line under the class's simple name. */
    public static void v(Class<?> owner, String message) {
        Log.d(owner.getSimpleName(), message);
    }
>>>>>>> shared
}
