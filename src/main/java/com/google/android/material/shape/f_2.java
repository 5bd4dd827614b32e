package com.google.android.material.shape;

/**
 * The remote-configuration module instance the view-model component, the guide and the livestream
 * view models hold; it carries no state of its own.
 */
public final class f_2 {

    public f_2() {
    }
}
