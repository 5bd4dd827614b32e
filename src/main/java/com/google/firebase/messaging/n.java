package com.google.firebase.messaging;

import android.view.View;

import com.obsalio.ObsalioWebViewPopupActivity;

import viewcompat.InsetsListener;
import viewcompat.InsetsWrapper;

/** Stand-in: the failed state check of the consent SDK's iterator (x0_2 asked again after a failure). */
public final class n implements InsetsListener {
    /** Second role, a merged window-insets listener chosen by kind: 27 pads the push SDK's popup by the system bars. */
    public int a;

    public n(int kind) {
        this.a = kind;
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
        if (a == 27) {
            ObsalioWebViewPopupActivity.applyInsetsPadding(view, insets);
        }
        return insets;
    }

    private n() {
    }

    public static void d() {
        throw new IllegalStateException();
    }

    /** A decoder thread interrupted while it waits. */
    public static void i(Throwable e) {
        throw new IllegalStateException(e);
    }
}
