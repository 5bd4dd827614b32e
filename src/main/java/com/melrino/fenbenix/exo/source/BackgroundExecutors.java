/*
 * Creates one shared background executor at class load over a fixed pool of 10 threads. It uses
 * the pool as a w, a z_2 or a new w, chosen by the pool's runtime type.
 */
package com.melrino.fenbenix.exo.source;

import com.google.common.util.concurrent.w;
import com.google.common.util.concurrent.z_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BackgroundExecutors {
    public static final w executor;

    static {
        ExecutorService delegate = Executors.newFixedThreadPool(10);
        executor = delegate instanceof w ? (w) delegate
                : delegate instanceof ScheduledExecutorService ? new z_2((ScheduledExecutorService) delegate)
                        : new w(delegate);
    }
}
