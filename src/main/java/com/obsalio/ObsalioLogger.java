/*
 * Writes SDK messages to Android's log under one tag, at debug, info, warning and error levels.
 * Each call is dropped when the logger was built with enabled false, and the flag is final, so a
 * logger's setting cannot change after construction.
 */
package com.obsalio;

import android.util.Log;

/**
 * The SDK's log, written under the "OBSALIO" tag.
 */
public final class ObsalioLogger {
    private static final String TAG = "OBSALIO";
    private final boolean enabled;

    public ObsalioLogger(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean loggingEnabled() {
        return enabled;
    }

    public void d(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public void d(String format, Object... args) {
        // String.format runs before the enabled check in d(String), so the arguments are formatted
        // even when logging is off.
        d(String.format(format, args));
    }

    public void i(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public void w(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public void e(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public void e(String message, Throwable error) {
        if (enabled) {
            Log.e(TAG, message, error);
        }
    }

    public void e(Throwable error, String message) {
        e(message, error);
    }

    public void json(String json) {
        d(json);
    }
}
