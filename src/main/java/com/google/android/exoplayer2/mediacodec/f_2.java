package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a codec (a) from its own handler thread: the first error is kept in d,
 * a flush waits on e, secure queueing is serialised on h, and finished parameters go back to a
 * shared pool (d(e_2)).
 */
public final class f_2 {
    public static final Object h = new Object();
    private static final ArrayDeque<e_2> POOL = new ArrayDeque<>();
    public final MediaCodec a;
    public final AtomicReference<RuntimeException> d = new AtomicReference<>();
    public final Signal e = new Signal();

    public f_2(MediaCodec a) {
        this.a = a;
    }

    public static void d(e_2 params) {
        synchronized (POOL) {
            POOL.add(params);
        }
    }

    /** Opened (b) when the handler has worked through the buffers queued before a flush. */
    public static final class Signal {
        public final ConditionVariable condition = new ConditionVariable();

        public void b() {
            condition.open();
        }
    }
}
