package com.google.common.util.concurrent;

import java.util.concurrent.ScheduledExecutorService;

/** The listening decorator of a ScheduledExecutorService (w over a scheduler). */
public final class z_2 extends w {

    public z_2(ScheduledExecutorService delegate) {
        super(delegate);
    }
}
