package com.google.firebase.crashlytics.internal.settings;

/**
 * Crash-report settings (the shape of the library's Settings): when they expire, the session limits,
 * the feature flags and the on-demand upload rate, back-off base and back-off step.
 */
public class c_2 {
    public final long expiresAtMillis;

    public final androidx.work.q_2 sessionData;

    public final Settings.FeatureFlagData featureFlagData;

    public final double onDemandUploadRatePerMinute;

    public final double onDemandBackoffBase;

    public final int onDemandBackoffStepDurationSeconds;

    public c_2(long expiresAtMillis, androidx.work.q_2 sessionData, Settings.FeatureFlagData featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
