/*
 * Takes a player state report and copies mute, measured size and video duration between the player
 * view and its owning player. The duration is then passed to the ad handler when one is set.
 */
package selsano.view.common.videoplayer;

import ads.AdHandler;

import androidx.room.p0_2;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class PlayerStateListener implements PlayerView.PlayerStateCallback {
    public final PlayerView playerView;
    public final DailymotionVideoPlayer player;

    public PlayerStateListener(PlayerView playerView, DailymotionVideoPlayer dailymotionVideoPlayer) {
        this.playerView = playerView;
        this.player = dailymotionVideoPlayer;
    }

    @Override
    public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        // Pushes the owner's mute flag onto the view, so the view follows the owner.
        this.playerView.setMute(this.player.muted);
        // Measured width and height are kept for the measurement; both read 0 before layout.
        this.player.width = playerView.getMeasuredWidth();
        this.player.height = playerView.getMeasuredHeight();
        Double videoDuration = playerState.getVideoDuration();
        DailymotionVideoPlayer dailymotionVideoPlayer = this.player;
        // The double duration is truncated to int before the call to p0_2.m, so 125.9 becomes 125;
        // a null duration is passed on as null.
        dailymotionVideoPlayer.duration = p0_2.m(videoDuration == null ? null : Integer.valueOf((int) videoDuration.doubleValue()));
        AdHandler adHandler = this.player.adHandler;
        // Skipped when no ad handler is attached.
        if (adHandler != null) {
            adHandler.updateDuration(dailymotionVideoPlayer.duration, false);
        }
    }
}
