package com.google.firebase.crashlytics;

/**
 * A merged helper of several roles: a module instance the view-model component and some view
 * models hold (it has no state), the OM SDK partner an ad session names, and the filter a jar root
 * keeps its zip entries by (D).
 */
public final class d_2 {

    public d_2() {
    }

    /** Class files are not resources, so a jar root keeps every entry but those. */
    public static boolean D(okio.Path path) {
        return !kotlin.text.StringsKt.endsWith(path.name(), ".class", true);
    }
}
