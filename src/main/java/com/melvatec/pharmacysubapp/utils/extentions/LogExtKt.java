package com.melvatec.pharmacysubapp.utils.extentions;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvatec.pharmacysubapp.utils.PharmacyLoggingConfig;

import kotlin.jvm.functions.Function2;
public final class LogExtKt {
    /**
     * Does nothing when the fragment has no activity attached, or when no page logger is
     * configured.
     */
    public static final void logScreen(Fragment fragment, String str) {
        fragment.getClass();
        str.getClass();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Function2 pageLogger = PharmacyLoggingConfig.INSTANCE.getPageLogger();
            if (pageLogger != null) {
                // The logger takes the screen name first and the activity second.
                pageLogger.invoke(str, activity);
            }
        }
    }

    public static final void logScreen(Activity activity, String str) {
        activity.getClass();
        str.getClass();
        Function2 pageLogger = PharmacyLoggingConfig.INSTANCE.getPageLogger();
        if (pageLogger != null) {
            pageLogger.invoke(str, activity);
        }
    }
}
