package androidx.lifecycle;

import app.cookie.CookieHolder;
import ringbuffer.PersistentRingBuffer;
import welmerix.tracking.PlaybackTracker;
import welmerix.tracking.SpringStreamsTracker;

/**
 * The stream tracker's posted work, told apart by kind: 27 sends the oldest queued offline requests
 * (at most offlineSendCount, oldest first, each dropped from the queue once the server took it; the
 * first failure stops the round); 28 flushes a playback session that reached its next threshold.
 */
public final class s0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((PlaybackTracker) target).flushEvents();
            return;
        }
        SpringStreamsTracker tracker = (SpringStreamsTracker) target;
        PersistentRingBuffer queue = tracker.requestQueue;
        for (int sent = 0; queue != null && sent < tracker.offlineSendCount && queue.size() > 0; sent++) {
            CookieHolder oldest = (CookieHolder) queue.peek();
            try {
                if (!tracker.sendRequest(oldest.entry.request.payload)) {
                    return;
                }
            } catch (Exception e) {
                tracker.logError("Cannot send queued request", e);
                return;
            }
            queue.removeMatching(oldest);
        }
    }
}
