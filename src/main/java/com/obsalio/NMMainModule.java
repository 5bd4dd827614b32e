package com.obsalio;

import android.content.Context;

/**
 * Holds the application context the SDK works with.
 */
public final class NMMainModule {
    private static Context context;

    private NMMainModule() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
