package com.lorlemex.norlavik.namazmodule.view.base;

import kotlin.jvm.functions.Function2;
/**
 * Process-wide holder for the page logger. It is null until setPageLogger runs, so readers must
 * handle null.
 */
public final class QiblaLoggingConfig {

    public static final QiblaLoggingConfig INSTANCE = new QiblaLoggingConfig();

    private static Function2 pageLogger = null;

    private QiblaLoggingConfig() {}

    public final Function2 getPageLogger() {
        return pageLogger;
    }

    public final void setPageLogger(Function2 pageLogger) {
        QiblaLoggingConfig.pageLogger = pageLogger;
    }
}
