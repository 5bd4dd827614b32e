package com.lorlemex.norlavik.namazmodule.view.base;

import tl.p_2;

/**
 * Process-wide holder for the page logger. It is null until setPageLogger runs, so readers must
 * handle null.
 */
public final class QiblaLoggingConfig {

    public static final QiblaLoggingConfig INSTANCE = new QiblaLoggingConfig();

    private static p_2 pageLogger = null;

    private QiblaLoggingConfig() {}

    public final p_2 getPageLogger() {
        return pageLogger;
    }

    public final void setPageLogger(p_2 pageLogger) {
        QiblaLoggingConfig.pageLogger = pageLogger;
    }
}
