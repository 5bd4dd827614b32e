package com.google.android.gms.internal.ads;

/** Kind 11: a broadcast's work run on the owner's executor: the receiver (first) is told it arrived in the context (second). */
public final class xx0 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public xx0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        Object owner = ((app.analytics.DispatchReceiver) first).target;
        if (owner instanceof jk_2) {
            ((jk_2) owner).c();
        }
    }
}
