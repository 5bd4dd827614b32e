/*
 * ExoPlayer-backed shorts player bound to one URL, one PlayerView and an optional coroutine scope.
 * load builds the player lazily on its first call, attaches it to the view and registers a single
 * ShortsPlayerListener. Then, on every call, it builds a media source from the URL and prepares
 * it. The listener reacts to the ready state and uses scope for the position job. release in the
 * base class clears player, so the next load builds a new player with a new listener.
 */
package selsano.view.common.videoplayer.galvanix;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import ads.AdHandler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collections;
import java.util.List;

import selsano.view.common.videoplayer.PlayerCallback;
import selsano.view.common.videoplayer.PlayerType;

public final class ExoShortsPlayer extends BaseShortsPlayer {
    public final Context context;
    /**
     * Read by the base class's play and showAds through a cast.
     */
    public final PlayerView playerView;
    public final String videoUrl;
    /**
     * May be null; then the listener starts no position job.
     */
    public final CoroutineScope scope;
    public final ViewGroup container;

    public ExoShortsPlayer(Context context, PlayerView playerView, String videoUrl, CoroutineScope scope, ViewGroup viewGroup) {
        PlayerType playerType = PlayerType.EXOPLAYER;
        // Dereferences videoUrl so that a null URL fails at construction with
        // NullPointerException.
        videoUrl.getClass();
        playerType.getClass();
        this.context = context;
        this.playerView = playerView;
        this.videoUrl = videoUrl;
        this.scope = scope;
        this.container = viewGroup;
    }

    @Override
    public final void load(PlayerCallback playerCallback) {
        // Consum de variables membres en variables locals
        ExoPlayer currentPlayer = this.player;
        Context context = this.context;
        // Only the first load, or the first after release, builds a player. Later calls reuse it,
        // so the listener and the callback it captured stay those of that first call.
        if (currentPlayer == null) {
            ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
            this.player = builder.build();
            PlayerView playerView = this.playerView;
            playerView.setPlayer(this.player);
            playerView.setResizeMode(4);
            ExoPlayer createdPlayer = this.player;
            if (createdPlayer != null) {
                ShortsPlayerListener listener = new ShortsPlayerListener(this, playerCallback);
                createdPlayer.addListener(listener);
            }
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            Uri uri = Uri.parse(this.videoUrl);
            uri.getClass();
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            String packageName = context.getApplicationInfo().packageName;
            // Requests go through a data source factory labelled with a user agent built from the
            // app's package name and measured by the bandwidth meter.
            DefaultDataSourceFactory config = new DefaultDataSourceFactory(context, Util.getUserAgent(context, packageName), bandwidthMeter);
            String str = uri.toString();
            str.getClass();
            // URLs with ".m3u8" use the HLS factory. All others use a progressive source.
            MediaSource source = str.contains(".m3u8") ? new HlsMediaSource.Factory(config).createMediaSource(MediaItem.fromUri(uri)) : new ProgressiveMediaSource.Factory(config, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));

            List<MediaSource> sources = Collections.singletonList(source);
            // Each load replaces the player's sources with this single item before prepare runs.
            exoPlayer.setMediaSources(sources, true);
            exoPlayer.prepare();
        }
    }

    @Override
    public final AdHandler getAdConfig() {
        // Every call throws NullPointerException; no ad config is kept by this class.
        throw null;
    }

    @Override
    public final String getVideoId() {
        // Likewise throws NullPointerException on every call; the video is known here only by
        // videoUrl.
        throw null;
    }
}
