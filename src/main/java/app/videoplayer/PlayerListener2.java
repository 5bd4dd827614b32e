/*
 * Receives playback-end, progress and control-visibility callbacks from a player.
 */
package app.videoplayer;

public interface PlayerListener2 {
    void onPlaybackEnded();

    void onProgressUpdated(int i, int i2);

    void setControlsVisible(boolean z);
}
