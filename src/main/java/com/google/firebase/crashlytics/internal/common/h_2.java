package com.google.firebase.crashlytics.internal.common;

import java.io.Closeable;

/** Crashlytics' close-or-log helper (CommonUtils.closeOrLog) under its shrunk name. */
public final class h_2 {
    private h_2() {
    }

    public static void b(Closeable closeable, String message) {
        CommonUtils.closeOrLog(closeable, message);
    }
}
