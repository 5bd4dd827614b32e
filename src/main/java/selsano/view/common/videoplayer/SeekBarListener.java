/*
 * Passes SeekBar events to a player, choosing the behaviour by type: 0 treats the player as a
 * BaseVideoPlayer, and any other value as an ExoVideoPlayer. Only the end of a drag does work: it
 * seeks to the bar's progress, and for type 0 it also restarts the progress job. Progress changes
 * and drag starts go to empty private methods.
 */
package selsano.view.common.videoplayer;

import android.widget.SeekBar;

import selsano.view.common.videoplayer.galvanix.ExoVideoPlayer;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final VideoPlayer player;

    public SeekBarListener(VideoPlayer videoPlayer, int i) {
        this.type = i;
        this.player = videoPlayer;
    }

    private final void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
    }

    private final void onProgressSeeked(SeekBar seekBar, int i, boolean z) {
    }

    private final void onStartDragging(SeekBar seekBar) {
    }

    private final void onStopDragging(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.type) {
            case 0:
                onProgressUpdated(seekBar, i, z);
                break;
            default:
                onProgressSeeked(seekBar, i, z);
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                onStartDragging(seekBar);
                break;
            default:
                onStopDragging(seekBar);
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                // With a null seekBar, both cases do nothing.
                if (seekBar != null) {
                    // The cast throws ClassCastException if a type 0 listener holds a player that
                    // is not a BaseVideoPlayer; the same holds for the ExoVideoPlayer cast used
                    // with other types.
                    BaseVideoPlayer baseVideoPlayer = (BaseVideoPlayer) this.player;
                    // The bar's progress goes straight to seekTo, which takes milliseconds, so the
                    // bar's range must use that unit. The seek comes before the job restarts so
                    // updates resume from the new position.
                    baseVideoPlayer.seekTo(seekBar.getProgress());
                    baseVideoPlayer.startProgressJob();
                    break;
                }
                break;
            default:
                if (seekBar != null) {
                    ((ExoVideoPlayer) this.player).seekTo(seekBar.getProgress());
                    break;
                }
                break;
        }
    }
}
