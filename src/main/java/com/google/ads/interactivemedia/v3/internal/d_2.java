package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Closing an executor as a resource. */
public final class d_2 {
    private d_2() {
    }

    /**
     * Shuts the executor down and waits until its tasks end. An interrupt while waiting cancels
     * the running tasks, and the interrupt is set again once they end.
     */
    public static void j(ExecutorService executor) {
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
