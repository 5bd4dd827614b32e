/*
 * Listens to ad events from the player SDK and mirrors whether an ad is playing into the owning
 * player's playing flag. Each callback first runs the interface's default handling. Start, play
 * and time updates then set the flag to true, while pause and end set it to false. The other ad
 * events only run the defaults.
 */
package selsano.view.common.videoplayer;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public final class AdEventListener implements AdListener {
    /**
     * Only the playing field of this player is written here.
     */
    public final DailymotionVideoPlayer player;

    public AdEventListener(DailymotionVideoPlayer dailymotionVideoPlayer) {
        this.player = dailymotionVideoPlayer;
    }

    @Override
    public final void onAdClick(PlayerView playerView) {
        AdListener.DefaultImpls.onAdClick(this, playerView);
    }

    @Override
    public final void onAdCompanionsReady(PlayerView playerView) {
        AdListener.DefaultImpls.onAdCompanionsReady(this, playerView);
    }

    @Override
    public final void onAdDurationChange(PlayerView playerView, long duration) {
        AdListener.DefaultImpls.onAdDurationChange(this, playerView, duration);
    }

    @Override
    public final void onAdEnd(PlayerView playerView, PlayerEvent.AdEnd adEnd) {
        AdListener.DefaultImpls.onAdEnd(this, playerView, adEnd);
        // An ad ending counts as not playing, the same as a pause.
        this.player.playing = false;
    }

    @Override
    public final void onAdImpression(PlayerView playerView) {
        AdListener.DefaultImpls.onAdImpression(this, playerView);
    }

    @Override
    public final void onAdLoaded(PlayerView playerView, PlayerEvent.AdLoaded adLoaded) {
        AdListener.DefaultImpls.onAdLoaded(this, playerView, adLoaded);
    }

    @Override
    public final void onAdPause(PlayerView playerView) {
        AdListener.DefaultImpls.onAdPause(this, playerView);
        this.player.playing = false;
    }

    @Override
    public final void onAdPlay(PlayerView playerView) {
        AdListener.DefaultImpls.onAdPlay(this, playerView);
        // Play and start both set the flag, so whichever arrives first marks the ad as playing.
        this.player.playing = true;
    }

    @Override
    public final void onAdReadyToFetch(PlayerView playerView, PlayerEvent.AdReadyToFetch adReadyToFetch) {
        AdListener.DefaultImpls.onAdReadyToFetch(this, playerView, adReadyToFetch);
    }

    @Override
    public final void onAdStart(PlayerView playerView, String type, String position) {
        AdListener.DefaultImpls.onAdStart(this, playerView, type, position);
        this.player.playing = true;
    }

    @Override
    public final void onAdTimeChange(PlayerView playerView, double time) {
        AdListener.DefaultImpls.onAdTimeChange(this, playerView, time);
        // Every time tick sets the flag again, so a tick that follows a pause sets it back to
        // true.
        this.player.playing = true;
    }
}
