/*
 * Lazily creates a single e_2 from the application context and hands the same instance to every
 * caller.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import java.util.Objects;

public abstract class a_2 {
    private static a_2 zza;

    public static a_2 a(Context context) {
        // The class lock makes concurrent first calls build only one instance; later calls ignore
        // their context argument.
        synchronized (a_2.class) {
            if (zza == null) {
                // The cast throws ClassCastException if the application context is not an
                // Application; requireNonNull rejects null.
                Application app = (Application) context.getApplicationContext();
                Objects.requireNonNull(app);
                zza = new e_2(app);
            }
            return zza;
        }
    }

    public abstract g4_2 b();
}
