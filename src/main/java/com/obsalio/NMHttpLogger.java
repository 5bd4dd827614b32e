/*
 * Routes OkHttp logging-interceptor lines to the SDK logger at info level, and isLoggingEnabled
 * reports that same logger's switch.
 */
package com.obsalio;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NMHttpLogger implements HttpLoggingInterceptor.Logger {
    private final com.obsalio.ObsalioLogger logger;

    public NMHttpLogger() {
        this.logger = NMSDKModule.getLogger();
    }

    public final boolean isLoggingEnabled() {
        return this.logger.loggingEnabled();
    }

    public final void log(String message) {
        // Throws NullPointerException on a null message before anything is logged.
        message.getClass();

        this.logger.i(message);
    }
}
