package com.google.android.gms.internal.consent_sdk;

import analytics.datalayer.DataLayerHelper;
import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class s0_2 implements ThreadFactory {
  /** The owner of this {@code s0_2}. */
  public final t0_2 a;

  /** Creates a new {@code s0_2} with the given owner. */
  public s0_2(t0_2 owner) {
    this.a = owner;
  }

  /**
   * Creates a new {@link Thread} and points the owning {@link t0_2} to this new thread.
   */
  @Override
  public final Thread newThread(Runnable command) {
    t0_2 owner = this.a;

    AtomicInteger threadCount = owner.a;
    Thread thread = new Thread(command, DataLayerHelper.concatIntAndString(threadCount.getAndIncrement(), "Google consent worker #"));
    owner.c = new WeakReference<>(thread);
    return thread;
  }
}
