package com.google.android.gms.internal.consent_sdk;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Executor for running tasks in a worker thread. */
public final class t0_2 implements Executor {
  /**
   * The underlying {@link ThreadPoolExecutor} to create a worker {@link Thread} for executing tasks
   * off of the main thread.
   */
  public final ThreadPoolExecutor b;

  /** An incrementing counter of {@link Thread}s created by this {@code t0_2}. */
  public final AtomicInteger a = new AtomicInteger(1);

  /** The current worker {@link Thread} of this {@code t0_2}. */
  public WeakReference c = new WeakReference(null);

  /**
   * Runs the task directly when already on the worker thread, otherwise hands it to the {@link
   * ThreadPoolExecutor}.
   */
  @Override
  public final void execute(Runnable runnable) {
    if (Thread.currentThread() == c.get()) {
      runnable.run();
    } else {
      b.execute(runnable);
    }
  }

  /**
   * Creates a new {@code t0_2} with a {@link ThreadPoolExecutor} and sets its thread factory. This
   * thread factory references back to this {@code t0_2}.
   *
   * <p>Also allows the core threads to time out and exit.
   */
  public t0_2() {
    s0_2 threadFactory = new s0_2(this);
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    TimeUnit unit = TimeUnit.SECONDS;
    this.b = new ThreadPoolExecutor(1, 1, 30, unit, queue, threadFactory);
    b.allowCoreThreadTimeOut(true);
  }
}
