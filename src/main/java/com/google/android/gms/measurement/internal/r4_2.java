package com.google.android.gms.measurement.internal;

/** The measurement flags by name: R0 is whether the app receiver handles triggers. */
public final class r4_2 {
    public static final String R0 = "measurement.sgtm.app_receiver_triggers";

    private r4_2() {
    }
}
