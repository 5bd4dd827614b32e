/*
 * Forwards the first-frame info event from a media player to the holder's playback listener and
 * ignores every other info code.
 */
package selsano.view.common.videoplayer;

import android.media.MediaPlayer;

import player.PlayerHolder;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final PlayerHolder playerHolder;

    public VideoInfoListener(PlayerHolder playerHolder) {
        this.playerHolder = playerHolder;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START; false is returned for every code, so
        // no event is reported as handled.
        if (what == 3) {
            PlaybackListener playbackListener = (PlaybackListener) this.playerHolder.playbackListener;
            if (playbackListener != null) {
                playbackListener.onEnded();
            }
            return false;
        }
        return false;
    }
}
