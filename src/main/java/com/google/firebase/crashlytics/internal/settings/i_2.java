package com.google.firebase.crashlytics.internal.settings;

import org.json.JSONObject;

/** Builds crash-report settings from the settings JSON (the shape of the library's package-private SettingsJsonTransform). */
public interface i_2 {
    c_2 f(com.google.android.material.shape.f_2 provider, JSONObject json);
}
