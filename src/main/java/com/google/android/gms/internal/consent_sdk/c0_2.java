package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.MutableContextWrapper;

/** Stand-in: the context the consent form's WebView (a0_2) is made with; starts on the application. */
public final class c0_2 extends MutableContextWrapper {
    public c0_2(Application application) {
        super(application);
    }
}
