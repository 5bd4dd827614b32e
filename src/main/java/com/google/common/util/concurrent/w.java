/*
 * Adapts an existing ExecutorService into a listening one by forwarding execution and each
 * lifecycle call to the wrapped delegate; the inherited submit methods wrap tasks and pass them to
 * execute.
 */
package com.google.common.util.concurrent;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** An ExecutorService that hands out ListenableFutures (MoreExecutors.listeningDecorator's shape). */
public class w extends AbstractListeningExecutorService {
    final ExecutorService delegate;

    public w(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    /**
     * Shutdown acts on the delegate itself, so any other holder of that executor sees it stop too.
     */
    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
