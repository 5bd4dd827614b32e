/*
 * Plays one video from a URL through the ExoPlayer held by BaseVideoPlayer, and reports itself as
 * not live, so ad events and control visibility changes are acted on for it. The constructor
 * stores the host context, views, coroutine scope and ad handler, and a bit mask can force three
 * of them to null. The getters hand these values to the base class. load lets the base class set
 * up first and then gives the parsed URL to the player.
 */
package selsano.view.common.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlinx.coroutines.CoroutineScope;


import java.util.Collections;

import ads.AdHandler;

public final class ExoPlayerVideoPlayer extends BaseVideoPlayer {
    public final Context context;
    public final PlayerView playerView;
    public final String url;
    public final String videoId;
    public final CoroutineScope adsManager;

    public final ViewGroup container;
    public final AdHandler adConfig;

    /**
     * nullMask is a bit mask: 8 drops videoId, 64 drops adsManager and 256 drops
     * adConfig. For example, 72 (8 + 64) leaves both videoId and adsManager null and keeps
     * adConfig.
     */
    public ExoPlayerVideoPlayer(
            Context context,
            PlayerView playerView,
            String url,
            String videoId,
            CoroutineScope adsManager,
            ViewGroup container,
            AdHandler adConfig,
            int nullMask
    ) {
        // A null url fails here with a NullPointerException instead of later, when load parses it.
        url.getClass();
        // Each bit is tested on its own and other bits have no effect; a mask of 0 keeps all three
        // arguments.
        String nullIfMissing = (nullMask & 8) != 0 ? null : videoId;
        CoroutineScope nullIfMissingManager = (nullMask & 64) != 0 ? null : adsManager;
        AdHandler nullIfMissingConfig = (nullMask & 256) != 0 ? null : adConfig;
        this.context = context;
        this.playerView = playerView;
        this.url = url;
        this.videoId = nullIfMissing;
        this.adsManager = nullIfMissingManager;
        this.container = container;
        this.adConfig = nullIfMissingConfig;
    }

    @Override
    public final ViewGroup getPlayerContainer() {
        return container;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final AdHandler getAdConfig() {
        return adConfig;
    }

    @Override
    public final String getVideoId() {
        return videoId;
    }

    @Override
    public final void load(PlayerCallback playerCallback) {
        super.load(playerCallback);
        // player is the field set up by BaseVideoPlayer; if it is still null after super.load, no
        // media is loaded.
        ExoPlayer player = this.player;
        if (player != null) {
            Uri videoUri = Uri.parse(url);
            // A null parse result throws here, before a media source is built from it.
            videoUri.getClass();
            com.google.android.exoplayer2.source.MediaSource mediaSource = buildMediaSource(videoUri);
            // The single media source replaces the playlist and the position is reset.
            player.setMediaSources(Collections.singletonList(mediaSource), true);
            // prepare comes after setMediaSources so the player loads the new source rather than
            // the previous one.
            player.prepare();
        }
    }

    @Override
    public final Context getHostContext() {
        return context;
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return this.adsManager;
    }

    @Override
    public final PlayerView getPlayerView() {
        return playerView;
    }
}
