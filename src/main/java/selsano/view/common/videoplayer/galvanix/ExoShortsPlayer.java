package selsano.view.common.videoplayer.galvanix;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import ads.AdHandler;

import regex.s_2;

import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.s1_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.exoplayer2.source.a_2;
import com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory;
import com.google.android.exoplayer2.source.j1_2;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlinx.coroutines.CoroutineScope;
import f9.a0_2;

import ringbuffer.l0_2;

import java.util.Collections;
import java.util.List;

import selsano.view.common.videoplayer.PlayerCallback;
import selsano.view.common.videoplayer.PlayerType;

/**
 * ExoPlayer-backed shorts player for a single URL, attached to the given PlayerView.
 */
public final class ExoShortsPlayer extends BaseShortsPlayer {
    public final Context context;
    public final PlayerView playerView;
    public final String videoUrl;
    public final CoroutineScope scope;
    public final ViewGroup container;

    public ExoShortsPlayer(Context context, PlayerView playerView, String videoUrl, CoroutineScope scope, ViewGroup viewGroup) {
        PlayerType playerType = PlayerType.EXOPLAYER;
        // videoUrl must be non-null. getClass() throws NullPointerException otherwise.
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
        n0_2 currentPlayer = this.player;
        Context context = this.context;
        // The player and listener are created only on the first load. Later loads reuse them, so
        // the PlayerCallback from the first load stays in use.
        if (currentPlayer == null) {
            x_2 builder = new x_2(context);
            this.player = builder.a();
            PlayerView playerView = this.playerView;
            playerView.setPlayer(this.player);
            playerView.setResizeMode(4);
            n0_2 createdPlayer = this.player;
            if (createdPlayer != null) {
                ShortsPlayerListener listener = new ShortsPlayerListener(this, playerCallback);
                createdPlayer.H(listener);
            }
        }
        n0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            Uri uri = Uri.parse(this.videoUrl);
            uri.getClass();
            f9.x_2 extractor = new f9.w(context).a();
            String packageName = context.getApplicationInfo().packageName;
            a0_2 config = new a0_2(context, l0_2.G(context, packageName), extractor);
            String str = uri.toString();
            str.getClass();
            // URLs matched by s_2.y against ".m3u8" use the HLS factory. All others use the j1_2
            // source.
            a_2 source = s_2.y(str, ".m3u8", false) ? new HlsMediaSource$Factory(config).a(s1_2.d(uri)) : new j1_2(config, new com.google.android.exoplayer2.extractor.k_2()).a(s1_2.d(uri));

            exoPlayer.U0();
            exoPlayer.U0();
            List sources = Collections.singletonList(source);
            exoPlayer.U0();
            exoPlayer.U0();
            // Each load replaces the player's sources with this single item before x0 runs.
            exoPlayer.D0(sources, -1, -9223372036854775807L, true);
            exoPlayer.x0();
        }
    }

    @Override
    public final AdHandler getAdConfig() {
        throw null;
    }

    @Override
    public final String getVideoId() {
        throw null;
    }
}
