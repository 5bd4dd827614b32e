/*
 * Runs one of four jobs chosen by mode at construction: a single position poll over all cached
 * trackers, a repeating flush of those trackers, a repeating offline send, or a decoder loop.
 * Modes 1 and 2 repost this same object to a handler, so they act as self-rescheduling Runnables
 * rather than as started threads, while mode 0 does one pass per call. The decoder constructor
 * names the thread and fixes mode 3.
 */
package welmerix.tracking;

import androidx.lifecycle.s0_2;

import com.google.android.exoplayer2.text.j_2;
import com.google.firebase.messaging.n;

public final class PollingThread extends Thread {
    // 0-2 work on a SpringStreamsTracker, 3 runs the decoder loop
    public final int mode;
    /**
     * A SpringStreamsTracker for modes 0 to 2 and a j_2 for mode 3; run casts it by mode, so a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public PollingThread(j_2 decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.mode = 3;
        this.target = decoder;
    }

    /**
     * Waits up to 30 sleeps of 10 ms, about 300 ms, for the tracker to initialize, then flushes
     * every cached tracker whether or not it did, and reposts itself on the main handler to run
     * again 2000 ms later.
     */
    private final void flushPendingEntries() {
        if (!((SpringStreamsTracker) this.target).initialized) {
            int i = 0;
            while (i < 30 && !((SpringStreamsTracker) this.target).initialized) {
                i++;
                try {
                    Thread.sleep(10L);
                } catch (Exception e) {
                    ((SpringStreamsTracker) this.target).logError("asynchron wait: " + e.getMessage(), e);
                }
            }
        }
        // The cache values are copied to an array under the cache lock, the same lock finish takes
        // to remove a session, so a flush never sees the map change mid-walk.
        synchronized (((SpringStreamsTracker) this.target).cache) {
            Object[] array = ((SpringStreamsTracker) this.target).cache.values().toArray(new PlaybackTracker[0]);
            for (Object obj : array) {
                ((PlaybackTracker) obj).flushEvents();
            }
        }
        ((SpringStreamsTracker) this.target).mainHandler.postDelayed(this, 2000L);
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Polls every cached tracker once under the cache lock; unlike modes 1 and 2 it
                // does not reschedule itself.
                synchronized (((SpringStreamsTracker) this.target).cache) {
                    Object[] array2 = ((SpringStreamsTracker) this.target).cache.values().toArray(new PlaybackTracker[0]);
                    for (Object obj : array2) {
                        ((PlaybackTracker) obj).checkPosition();
                    }
                }
                return;
            case 1:
                flushPendingEntries();
                return;
            case 2:
                SpringStreamsTracker tracker = (SpringStreamsTracker) this.target;
                if (!tracker.initialized) {
                    int i = 0;
                    while (i < 30 && !tracker.initialized) {
                        i++;
                        try {
                            Thread.sleep(10L);
                        } catch (Exception e) {
                            tracker.logError("asynchron wait: " + e.getMessage(), e);
                        }
                    }
                }
                // After the same 300 ms wait as flushPendingEntries, the work goes to the
                // tracker's executor while this object is reposted on the background handler after
                // offlineSendDelay.
                tracker.executor.execute(new s0_2(tracker, 27));
                tracker.backgroundHandler.postDelayed(this, tracker.offlineSendDelay);
                return;
            // Any mode other than 0, 1 or 2 lands here and casts target to j_2, so it needs the
            // decoder constructor's target. The loop calls f() until it returns false; an
            // interruption ends it after the exception is passed to n.i.
            default:
                j_2 decoder = (j_2) this.target;
                try {
                    while (decoder.f()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    n.i(e);
                    return;
                }
        }
    }

    public PollingThread(SpringStreamsTracker springStreamsTracker, int i) {
        super();
        this.mode = i;
        this.target = springStreamsTracker;
    }
}
