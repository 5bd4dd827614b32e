package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.util.Log;

/** Helpers for remote calls. */
public final class dr3 {
    private dr3() {
    }

    /** Records a failed remote call; the caller goes on with its fallback. */
    public static void p(RemoteException e) {
        Log.w("RemoteCall", "Remote call failed", e);
    }

    /** Records a theme attribute that is missing: format filled with args; the caller goes on without it. */
    public static void s(String format, Object[] args) {
        Log.w("ThemeValue", String.format(format, args));
    }

    /** A byte string compared over more bytes than it holds (the consent SDK's b8_2). */
    public static void q(int length, int size) {
        throw new IllegalArgumentException("Length too large: " + length + size);
    }
}
