/*
 * Handles player-level events from the player SDK for one player: it routes full-screen requests
 * and exits to that player and holds playback at normal speed. The two full-screen callbacks skip
 * the interface defaults and call the player directly. Every other callback runs the default
 * handling first, and the speed callback then resets the speed when needed.
 */
package selsano.view.common.videoplayer;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class PlayerEventListener implements PlayerListener {
    public final DailymotionVideoPlayer player;

    public PlayerEventListener(DailymotionVideoPlayer dailymotionVideoPlayer) {
        this.player = dailymotionVideoPlayer;
    }

    @Override
    public final void onFullscreenExit(PlayerView playerView) {
        // An exit from full screen reported by the player view goes through the player's
        // exitFullscreen.
        this.player.exitFullscreen();
    }

    @Override
    public final void onFullscreenRequested(DialogFragment fragment) {
        // The dialog fragment passed in is ignored; the player's own enterFullscreen is called
        // with true instead.
        this.player.enterFullscreen(true);
    }

    @Override
    public final void onPlayerCriticalPathReady(PlayerView playerView) {
        PlayerListener.DefaultImpls.onPlayerCriticalPathReady(this, playerView);
    }

    @Override
    public final void onPlayerEnd(PlayerView playerView) {
        PlayerListener.DefaultImpls.onPlayerEnd(this, playerView);
    }

    @Override
    public final void onPlayerError(PlayerView playerView, PlayerError playerError) {
        PlayerListener.DefaultImpls.onPlayerError(this, playerView, playerError);
    }

    @Override
    public final void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission playbackPermission) {
        PlayerListener.DefaultImpls.onPlayerPlaybackPermission(this, playerView, playbackPermission);
    }

    @Override
    public final void onPlayerPlaybackSpeedChange(PlayerView playerView, PlayerEvent.PlaybackSpeedChange playbackSpeedChange) {
        PlayerListener.DefaultImpls.onPlayerPlaybackSpeedChange(this, playerView, playbackSpeedChange);
        // Any speed other than exactly 1.0 is set back to 1.0, so picking 1.5 leads to
        // setPlaybackSpeed(1.0); a change that is already 1.0 returns early and sets nothing.
        if (playbackSpeedChange.getSpeed() == 1.0d) {
            return;
        }
        playerView.setPlaybackSpeed(1.0d);
    }

    @Override
    public final void onPlayerScaleModeChange(PlayerView playerView, String scaleMode) {
        PlayerListener.DefaultImpls.onPlayerScaleModeChange(this, playerView, scaleMode);
    }

    @Override
    public final void onPlayerStart(PlayerView playerView) {
        PlayerListener.DefaultImpls.onPlayerStart(this, playerView);
    }

    @Override
    public final void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange) {
        PlayerListener.DefaultImpls.onPlayerVideoChange(this, playerView, videoChange);
    }

    @Override
    public final void onPlayerVolumeChange(PlayerView playerView, long volume, boolean muted) {
        PlayerListener.DefaultImpls.onPlayerVolumeChange(this, playerView, volume, muted);
    }
}
