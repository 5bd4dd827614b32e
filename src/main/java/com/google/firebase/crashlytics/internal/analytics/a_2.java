package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Logs a Crashlytics event to analytics. */
public interface a_2 {
    void r(Bundle params);
}
