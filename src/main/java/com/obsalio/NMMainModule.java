package com.obsalio;

import android.content.Context;

/**
 * Holds the application context the SDK works with.
 */
public final class NMMainModule {
    private static Context context;
    public static final NMMainModule INSTANCE = new NMMainModule();

    private NMMainModule() {
    }

    public static Context getContext() {
        return context;
    }

    /** Sets the SDK's parts up with the application context (what init does first). */
    public void initializeDI(Context appContext) {
        setContext(appContext.getApplicationContext());
    }

    /** Whether the SDK holds a context (init has run). */
    public boolean hasContext() {
        return context != null;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
