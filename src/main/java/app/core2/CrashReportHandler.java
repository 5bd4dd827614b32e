/*
 * Uncaught-exception handler that sends an APP_CRASHED event, with a bundle holding the exception
 * message, to analytics.logCapraEvent. It then forwards the same thread and throwable to the
 * default handler that was installed when it was constructed.
 */
package app.core2;

import android.os.Bundle;
import android.support.v4.media.session.BundleWrapper;

import androidx.room.v_2;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final v_2 analytics;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(v_2 analyticsBridge) {
        this.analytics = analyticsBridge;
        // This is captured at construction, so only a handler installed before that moment is
        // chained.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    // Reports the crash, then hands it on to the previous default handler.
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        thread.getClass();
        throwable.getClass();
        String message = throwable.getMessage();
        // A throwable without a message, such as new NullPointerException(), is reported with an
        // empty ERROR_MESSAGE string.
        if (message == null)
            message = "";
        Bundle bundle = new Bundle();
        String key = AnalyticsParam.ERROR_MESSAGE.getKey();
        bundle.putString(key, message);
        AnalyticsEvent event = AnalyticsEvent.APP_CRASHED;
        Bundle eventBundle = BundleWrapper.wrap(bundle);
        analytics.logCapraEvent(event, eventBundle);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // When there was no earlier default handler, the method simply returns after reporting.
        if (uncaughtExceptionHandler != null)
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
}
