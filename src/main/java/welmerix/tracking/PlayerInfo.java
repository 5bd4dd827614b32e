/*
 * Exposes the player's source, duration, size and position, which PlaybackTracker reads when
 * polling and flushing.
 */
package welmerix.tracking;

import exoplayer.SnapshotProvider;

public interface PlayerInfo {
    SnapshotProvider getPlayerSource();

    int getDuration();

    int getHeight();

    int getPosition();

    int getWidth();
}
