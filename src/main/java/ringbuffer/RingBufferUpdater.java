package ringbuffer;

import android.content.Context;

/**
 * On API 31 and later a 4G network (code 5) is handed here instead of being stored directly, where
 * the platform's display info could still tell it apart from 5G; with no such info it is stored as 4G.
 */
public final class RingBufferUpdater {
    private RingBufferUpdater() {
    }

    public static void update(Context context, PersistentRingBuffer buffer) {
        PersistentRingBuffer.updatePosition(buffer, 5);
    }
}
