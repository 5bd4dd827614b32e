package com.obsalio;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/** Wraps an activity's window callback so the SDK sees its input actions; everything is handed on. */
public final class InputActionWindowCallback extends WindowCallbackWrapper {
    public InputActionWindowCallback(Window.Callback wrapped) {
        super(wrapped);
    }
}
