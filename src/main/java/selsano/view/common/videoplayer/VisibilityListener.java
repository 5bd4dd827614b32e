/*
 * Restarts progress updates when the player controls become visible, choosing by type: 0 handles a
 * BaseVideoPlayer and skips live ones, and any other value handles an ExoVideoPlayer. Any
 * visibility value other than 0 is ignored.
 */
package selsano.view.common.videoplayer;

import selsano.view.common.videoplayer.galvanix.ExoVideoPlayer;

public final class VisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final int type;
    public final VideoPlayer player;

    public VisibilityListener(VideoPlayer videoPlayer, int i) {
        this.type = i;
        this.player = videoPlayer;
    }

    @Override
    public final void onVisibilityChange(int i) {
        switch (this.type) {
            case 0: {
                BaseVideoPlayer baseVideoPlayer = (BaseVideoPlayer) this.player;
                // 0 is View.VISIBLE. The position is refreshed once before the job restarts, so
                // the controls show it at once; a FenbenixVideoPlayer, being live, is skipped.
                if (i == 0 && !baseVideoPlayer.isLive()) {
                    baseVideoPlayer.updateProgress();
                    baseVideoPlayer.startProgressJob();
                }
                return;
            }
            default: {
                ExoVideoPlayer exoVideoPlayer = (ExoVideoPlayer) this.player;
                if (i == 0) {
                    exoVideoPlayer.updateSeekBar();
                    exoVideoPlayer.startProgressUpdates();
                }
                return;
            }
        }
    }
}
