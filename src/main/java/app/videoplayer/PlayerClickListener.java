/*
 * Click listener that runs one player-fragment action chosen by action. 0 and 5 enter or leave
 * mini-player mode with no check, while 1 and 2 leave it only when the fragment is in mini-player
 * mode. 3 and 4 seek by 10 position units, and 6 clears the mini-player flag and releases the
 * player helper. 7 toggles playback and the play icon, and any other value clears the pending url.
 */
package app.videoplayer;

import android.view.View;

import selsano.view.common.videoplayer.VideoPlayer;
import selsano.view.features.player.presentation.VideoPlayerFragment;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final VideoPlayerFragment fragment;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // This calls enterMiniPlayer without checking isMiniPlayer, unlike cases 1 and 2.
                this.fragment.enterMiniPlayer();
                return;
            case 1:
                if (this.fragment.isMiniPlayer) {
                    this.fragment.exitMiniPlayer(true);
                    return;
                }
                return;
            case 2:
                if (this.fragment.isMiniPlayer) {
                    this.fragment.exitMiniPlayer(true);
                    return;
                }
                return;
            case 3:
                // Skip forward, never before the start
                VideoPlayer videoPlayer = this.fragment.player;
                if (videoPlayer != null) {
                    // For example, position 25 becomes 35. The clamp below only catches a sum that
                    // turns negative.
                    int currentPosition = videoPlayer.getCurrentPosition() + 10;
                    if (currentPosition < 0) {
                        currentPosition = 0;
                    }
                    videoPlayer.seekTo(currentPosition);
                    return;
                }
                return;
            case 4:
                // Skip back, never before the start
                VideoPlayer videoPlayer2 = this.fragment.player;
                if (videoPlayer2 != null) {
                    // For example, position 25 gives 15, and position 4 gives -6, which is clamped
                    // to 0.
                    int currentPosition2 = videoPlayer2.getCurrentPosition() - 10;
                    if (currentPosition2 < 0) {
                        currentPosition2 = 0;
                    }
                    videoPlayer2.seekTo(currentPosition2);
                    return;
                }
                return;
            case 5:
                this.fragment.exitMiniPlayer(true);
                return;
            case 6:
                // The flag is cleared before the player helper is released.
                this.fragment.isMiniPlayer = false;
                this.fragment.getPlayerHelper().release();
                return;
            case 7:
                VideoPlayer videoPlayer3 = this.fragment.player;
                // z holds the state from before the click. Playing leads to pause and
                // updatePlayIcon(false); not playing leads to requestAds and updatePlayIcon(true).
                boolean z = videoPlayer3 != null && videoPlayer3.isPlaying();
                VideoPlayer videoPlayer4 = this.fragment.player;
                if (z) {
                    if (videoPlayer4 != null) {
                        videoPlayer4.pause();
                    }
                } else if (videoPlayer4 != null) {
                    videoPlayer4.requestAds();
                }
                // This runs even with no player; z is then false, so the icon is set with true.
                this.fragment.updatePlayIcon(!z);
                return;
            default:
                this.fragment.clearPendingUrl();
                return;
        }
    }

    public PlayerClickListener(VideoPlayerFragment videoPlayerFragment, int i) {
        this.action = i;
        this.fragment = videoPlayerFragment;
    }
}
