/*
 * Buffers log text for one logging category under the tag "FacebookSDK.Request". flushLog discards
 * the buffer by swapping in a new one. postLog hands the category to
 * AppContextHolder.flushRequest.
 */
package app.analytics;

import java.util.HashMap;

public final class RequestLogger
{
    public static final HashMap instances;
    public static final ClockState sharedLock;
    public final sdk.LoggingCategory request;
    public StringBuilder logBuffer;
    public final String logTag;

    static {
        sharedLock = new ClockState();
        instances = new HashMap();
    }

    /**
     * getClass makes a null category throw NullPointerException; the tag is always the fixed
     * prefix joined with "Request".
     */
    public RequestLogger(final sdk.LoggingCategory request) {
        request.getClass();
        this.request = request;
        Validate.notNullOrEmpty("Request", "tag");
        this.logTag = "FacebookSDK.".concat("Request");
        this.logBuffer = new StringBuilder();
    }

    public final void flushLog() {
        this.logBuffer.toString();
        final sdk.LoggingCategory request = this.request;
        final String logTag = this.logTag;
        request.getClass();
        logTag.getClass();
        // The buffer is replaced after synchronizing on the shared registry, so text appended
        // before this call is not kept.
        synchronized (sdk.AppContextHolder.registry) {}
        this.logBuffer = new StringBuilder();
    }

    public final void postLog() {
        sdk.AppContextHolder.flushRequest(this.request);
    }
}
