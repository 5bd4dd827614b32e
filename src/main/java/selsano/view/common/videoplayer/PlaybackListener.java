/*
 * Receives playback progress, end of playback, the first frame, size changes and loading changes
 * from a player.
 */
package selsano.view.common.videoplayer;

public interface PlaybackListener {
    void onProgress(int currentTime, int duration);

    void onEnded();
    void onFirstFrame();
    void onSizeChanged(int width, int height);
    void onLoadingChanged(boolean isLoading);
}
