package com.google.android.gms.measurement.internal;

/**
 * Work the measurement service's app receiver hands to its worker: kind 5 (first: the receiver)
 * uploads the batches waiting, kind 6 (first: the service) handles the triggers.
 */
public final class x8_2 implements Runnable {
    public final Object first;
    public final int kind;

    public x8_2(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((l6_2) ((app.analytics.DispatchReceiver) first).target).uploadBatches();
        } else {
            ((l6_2) first).handleTriggers();
        }
    }
}
