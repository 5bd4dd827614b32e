/*
 * Runs when a media player has been prepared. It stores the player in the holder, sets full volume
 * and signals readiness, then starts playback when auto-play is on. Last, it attaches the info and
 * completion listeners to the holder's video view.
 */
package selsano.view.common.videoplayer;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.lorlemex.norlavik.namazmodule.view.base.MediaCompletionListener;

import player.PlayerHolder;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerCallback readyCallback;
    public final PlayerHolder playerHolder;

    public VideoPreparedListener(PlayerHolder playerHolder, PlayerCallback playerCallback) {
        this.playerHolder = playerHolder;
        this.readyCallback = playerCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PlayerHolder playerHolder = this.playerHolder;
        playerHolder.mediaPlayer = mediaPlayer;
        // 1.0 on both channels is full volume for left and right.
        mediaPlayer.setVolume(1.0f, 1.0f);
        // The ready callback runs before auto-start, so at that point playback has not yet been
        // started here.
        this.readyCallback.onPrepared();
        if (playerHolder.autoPlay) {
            VideoView videoView = (VideoView) playerHolder.videoView;
            if (videoView != null) {
                videoView.start();
            }
        }
        // The info and completion listeners are attached only once preparation has finished, and
        // again each time it fires; with no video view none are attached.
        VideoView videoView2 = (VideoView) playerHolder.videoView;
        if (videoView2 != null) {
            videoView2.setOnInfoListener(new VideoInfoListener(playerHolder));
        }
        VideoView videoView3 = (VideoView) playerHolder.videoView;
        if (videoView3 != null) {
            videoView3.setOnCompletionListener(new MediaCompletionListener(playerHolder, 2));
        }
    }
}
