/*
 * Tracks one playback session as a list of position segments and reports it through its
 * SpringStreamsTracker. Each segment entry holds a start position, the latest position and a
 * base-36 elapsed-seconds string; checkPosition is polled to extend the current segment, open a
 * new one after a stall, or mark the session dirty when a step threshold is crossed. flushEvents
 * turns dirty state into a request, queued persistently in offline mode or handed to the client's
 * executor otherwise. finish sends a last flush and removes the session from the client cache that
 * PollingThread walks.
 */
package welmerix.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.lifecycle.s0_2;

import com.google.common.util.concurrent.r_2;

import app.detail.BackgroundTask;
import exoplayer.DailymotionMeasurementAdapter;
import exoplayer.ExoPlayerMeasurementAdapter;
import exoplayer.SnapshotProvider;
import selsano.view.common.videoplayer.DailymotionVideoPlayer;
import queue.QueueEntry;
import ringbuffer.PersistentRingBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public final class PlaybackTracker {
    /**
     * Seconds added to each entry timestamp; on the client's reference tracker it also offsets
     * offline queue timestamps.
     */
    public long baseTime;
    public SpringStreamsTracker client;
    /**
     * Set when there is unsent state; flushEvents sends only while it is true and clears it once
     * the send step completes.
     */
    public boolean dirty;
    /**
     * Zero until the player reports a non-zero duration.
     */
    public int duration;
    /**
     * Once true, recordPosition stores no more entries and finish returns at once.
     */
    public boolean finished;
    public PlayerInfo player;
    /**
     * Seconds on the elapsedRealtime clock at which the session started; subtracted to get elapsed
     * times.
     */
    public long startTime;
    public int eventCount;
    /**
     * Consecutive polls in which the position did not change; reset by each one-step advance and
     * by each new entry.
     */
    public int skipCount;
    /**
     * Successive thresholds; advanceStep moves threshold through them in order and then leaves it
     * at the last.
     */
    public int[] steps;
    public int stepIndex;
    /**
     * Minimum advance, in the player's position units, from both the segment start and
     * lastPosition before a poll marks the session dirty.
     */
    public int threshold;
    public int position;
    /**
     * Latest position of the newest entry at the time of the last send.
     */
    public int lastPosition;
    public String sessionId;
    public HashMap baseParams;
    /**
     * Entries in recording order; flushEvents puts this same list object into the request rather
     * than a copy. It grows by one per recordPosition until finished, so it holds at most
     * maxSyncRate + 1 entries.
     */
    public ArrayList playbackStates;
    /**
     * Newest entry: [0] segment start position, [1] latest position, [2] base-36 time; it must be
     * set before checkPosition or a dirty flushEvents reads it, or they throw
     * NullPointerException.
     */
    public Object[] lastEntry;

    /**
     * Opens a new segment that starts and ends at value. The time is elapsed seconds plus baseTime
     * in base 36: at elapsedRealtime 125000 ms with startTime 100 and baseTime 0 it stores "p"
     * (25). The entry added once the list already holds maxSyncRate entries is still kept but sets
     * finished, so later calls add nothing; even then dirty is set and skipCount reset so the next
     * flush goes out.
     */
    public final void recordPosition(int value) {
        Object[] entry = new Object[3];
        entry[0] = value;
        entry[1] = value;
        ArrayList states = this.playbackStates;
        SpringStreamsTracker springStreamsTracker = this.client;
        if (!this.finished) {
            long base = this.baseTime;
            entry[2] = Integer.toString((int) (SystemClock.elapsedRealtime() / 1000 + base - this.startTime), 36);
            this.lastEntry = entry;
            if (states.size() < springStreamsTracker.maxSyncRate) {
                states.add(entry);
            } else {
                states.add(entry);
                this.finished = true;
            }
        }
        this.dirty = true;
        this.skipCount = 0;
    }

    /**
     * Repeat calls return at once. dirty is forced so the final flush sends even with nothing new,
     * then finished is set and this session's entry is dropped from the client cache by its
     * sessionId; when called on the main thread the removal runs on a new thread instead.
     */
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.dirty = true;
        flushEvents();
        this.finished = true;
        SpringStreamsTracker springStreamsTracker = this.client;
        // never block the main thread on the cache lock
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new r_2(20, springStreamsTracker, this, false)).start();
            return;
        }
        synchronized (springStreamsTracker.cache) {
            springStreamsTracker.cache.remove(new String(this.sessionId));
        }
    }

    /**
     * With steps {5, 10, 30}, successive calls set threshold to 5, 10, then 30 and each posts a
     * task to the main looper; a fourth call changes nothing, as does any call while steps is
     * null.
     */
    public final void advanceStep() {
        if (this.steps != null) {
            int indexOf = this.stepIndex;
            int[] iArr = this.steps;
            if (indexOf >= iArr.length) {
                return;
            }
            this.stepIndex = indexOf + 1;
            this.threshold = iArr[indexOf];
            s0_2 task = new s0_2(this, 28);
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Builds two maps: session values (baseParams plus uid, pst, vt, dur, sx and sy from the
     * player) and environment values (player class, version and screen size as strings), and
     * passes both to buildPayload.
     */
    public final void flushEvents() {
        if (this.dirty) {
            HashMap hashMap = new HashMap(this.baseParams);
            hashMap.put("uid", this.sessionId);
            hashMap.put("pst", this.playbackStates);
            hashMap.put("vt", Long.valueOf(SystemClock.elapsedRealtime() / 1000 - this.startTime));
            // Until the player returns a non-zero duration, each flush asks it again.
            if (this.duration == 0) {
                this.duration = this.player.getDuration();
            }
            hashMap.put("dur", Integer.valueOf(this.duration));
            hashMap.put("sx", Integer.valueOf(this.player.getWidth()));
            hashMap.put("sy", Integer.valueOf(this.player.getHeight()));
            SpringStreamsTracker springStreamsTracker = this.client;
            SnapshotProvider playerSource = this.player.getPlayerSource();
            HashMap hashMap2 = new HashMap();
            StringBuilder stringBuilder = new StringBuilder("");
            String canonicalName;
            // Kind 0 selects the Dailymotion adapter; any other kind must carry an
            // ExoPlayerMeasurementAdapter, or the cast throws ClassCastException.
            switch (playerSource.kind) {
                case 0:
                    canonicalName = DailymotionVideoPlayer.class.getCanonicalName();
                    break;
                default:
                    canonicalName = ((ExoPlayerMeasurementAdapter) playerSource.adapter).player.getClass().getCanonicalName();
                    break;
            }
            hashMap2.put("pl", stringBuilder.append(canonicalName).toString());
            String version;
            switch (playerSource.kind) {
                case 0:
                    version = "2.1.0";
                    break;
                default:
                    version = "2.19.1";
                    break;
            }
            hashMap2.put("plv", version);
            StringBuilder stringBuilder2 = new StringBuilder("");
            int widthPixels;
            // Screen size comes from the adapter context's window metrics, apart from the player
            // size in the first map; both maps use the keys sx and sy.
            switch (playerSource.kind) {
                case 0: {
                    DisplayMetrics metrics = new DisplayMetrics();
                    Object systemService = ((DailymotionMeasurementAdapter) playerSource.adapter).context.getSystemService("window");
                    ((WindowManager) systemService).getDefaultDisplay().getMetrics(metrics);
                    widthPixels = metrics.widthPixels;
                    break;
                }
                default: {
                    DisplayMetrics metrics = new DisplayMetrics();
                    Object systemService = ((ExoPlayerMeasurementAdapter) playerSource.adapter).context.getSystemService("window");
                    ((WindowManager) systemService).getDefaultDisplay().getMetrics(metrics);
                    widthPixels = metrics.widthPixels;
                    break;
                }
            }
            hashMap2.put("sx", stringBuilder2.append(widthPixels).toString());
            StringBuilder stringBuilder3 = new StringBuilder("");
            int heightPixels;
            switch (playerSource.kind) {
                case 0: {
                    DisplayMetrics metrics = new DisplayMetrics();
                    Object systemService = ((DailymotionMeasurementAdapter) playerSource.adapter).context.getSystemService("window");
                    ((WindowManager) systemService).getDefaultDisplay().getMetrics(metrics);
                    heightPixels = metrics.heightPixels;
                    break;
                }
                default: {
                    DisplayMetrics metrics = new DisplayMetrics();
                    Object systemService = ((ExoPlayerMeasurementAdapter) playerSource.adapter).context.getSystemService("window");
                    ((WindowManager) systemService).getDefaultDisplay().getMetrics(metrics);
                    heightPixels = metrics.heightPixels;
                    break;
                }
            }
            hashMap2.put("sy", stringBuilder3.append(heightPixels).toString());
            if (springStreamsTracker.offlineMode) {
                // offline: store the request in the persistent queue for later delivery
                long now = SystemClock.elapsedRealtime() / 1000;
                PlaybackTracker reference = springStreamsTracker.referenceTracker;
                // Timestamps use the client's reference tracker offset, not this session's:
                // reference baseTime 50, startTime 10 and now 40 give 80.
                long timestamp = reference.baseTime - reference.startTime + now;
                String uid = (String) hashMap.get("uid");
                Object payload = springStreamsTracker.buildPayload(hashMap2, hashMap, false);
                String encoded = springStreamsTracker.encode(new Object[]{new Object[]{Long.valueOf(timestamp), payload}});
                QueuedRequest request = new QueuedRequest();
                request.uid = uid;
                request.payload = encoded;
                QueueEntry queueEntry = new QueueEntry();
                queueEntry.request = request;
                PersistentRingBuffer buffer = springStreamsTracker.requestQueue;
                // Both locks are held so reset, eviction, add and persist act as one step on the
                // queue. Eviction runs while the queue exceeds capacity before the add, so
                // afterwards it can hold capacity + 1 entries.
                synchronized (buffer) {
                    synchronized ((LinkedList) buffer.items) {
                        if (buffer.shouldReset(queueEntry)) {
                            buffer.reset();
                        }
                        while (((LinkedList) buffer.items).size() > buffer.capacity) {
                            buffer.evict(null);
                        }
                        buffer.add(queueEntry);
                        buffer.persist();
                    }
                }
                springStreamsTracker.requestQueue.flush();
            } else {
                // Only this branch catches failures, so an encoding or submit error is logged and
                // the flush still completes; an exception in the offline branch propagates and
                // leaves dirty set.
                try {
                    String encoded = springStreamsTracker.encode(new Object[]{springStreamsTracker.buildPayload(hashMap2, hashMap, false)});
                    springStreamsTracker.executor.execute(new BackgroundTask(2, springStreamsTracker, encoded));
                } catch (Exception e) {
                    springStreamsTracker.logError("error sending request", e);
                }
            }
            // Records where the segment stood at this send, which checkPosition then uses as its
            // second threshold baseline.
            this.lastPosition = (Integer) this.lastEntry[1];
        }
        this.dirty = false;
    }

    /**
     * Classifies each poll against the newest entry's latest position. Unchanged: skipCount counts
     * up. Changed after a stall of minSyncRate polls: a new segment starts. A forward jump of more
     * than one, or any backward move, hands current to a task posted 200 ms later on the main
     * looper. An advance of exactly one extends the current segment.
     */
    public final void checkPosition() {
        SpringStreamsTracker springStreamsTracker = this.client;
        int minRate = springStreamsTracker.minSyncRate;
        this.position = this.player.getPosition();
        int lastValue = (Integer) this.lastEntry[1];
        int current = this.position;
        int skip = this.skipCount;
        if (lastValue == current) {
            // With minSyncRate 3, a position stuck at 40 sets dirty on the third unchanged poll;
            // later unchanged polls keep counting but do not set it again.
            if (skip >= 0 && (this.skipCount = skip + 1) == minRate) {
                this.dirty = true;
            }
            return;
        }
        // The next change after that stall, say to 41, goes to recordPosition, starting a new
        // entry [41, 41, time].
        if (skip >= minRate) {
            recordPosition(current);
            return;
        }
        if (lastValue < current - 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.exoplayer2.d_2(current, 4, this), 200L);
            return;
        }
        if (lastValue > current) {
            new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.exoplayer2.d_2(current, 4, this), 200L);
            return;
        }
        this.lastEntry[1] = current;
        int advanced = this.position - ((Integer) this.lastEntry[0]).intValue();
        int threshold = this.threshold;
        // Both gaps must reach threshold: with segment start 10, lastPosition 10 and threshold 15,
        // reaching 25 marks dirty and moves to the next step.
        if (advanced >= threshold && this.position - this.lastPosition >= threshold) {
            this.dirty = true;
            advanceStep();
        }
        this.skipCount = 0;
    }
}
