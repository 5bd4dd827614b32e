package app.galvanix.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import selsano.view.common.components.feature.CropVideoView;
import selsano.view.common.components.feature.FeaturedShowView;

/**
 * Keeps a featured show view with its ContentAdapter, whose source supplies the click handler
 * during binding.
 */
public final class VideoHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final FeaturedShowView view;

    public VideoHolder(ContentAdapter contentAdapter, FeaturedShowView featuredShowView) {
        super(featuredShowView);
        this.adapter = contentAdapter;
        this.view = featuredShowView;
    }

    /**
     * Does nothing unless the view has video. The player field is read before each call and
     * checked for null each time, so a missing player skips that step only.
     */
    public final void resetPlayback() {
        if(view.hasVideo) {
            CropVideoView videoView = (CropVideoView)view.binding.videoView;
            ExoPlayer exoPlayer = videoView.player;
            if (exoPlayer != null) {
                exoPlayer.seekTo(0L);
            }
            ExoPlayer exoPlayer2 = videoView.player;
            if(exoPlayer2 != null) {
                exoPlayer2.setPlayWhenReady(false);
            }
        }
    }
}
