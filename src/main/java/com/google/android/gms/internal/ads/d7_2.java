package com.google.android.gms.internal.ads;

import com.google.firebase.crashlytics.internal.settings.Settings;

/** Crash-report feature flags (collect reports, ANRs, build ids): the library's Settings.FeatureFlagData. */
public class d7_2 extends Settings.FeatureFlagData {
    public d7_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        super(collectReports, collectAnrs, collectBuildIds);
    }
}
