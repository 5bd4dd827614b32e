package selsano.view.common.components.feature;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/**
 * Holds at most one player at a time, which renders into a TextureView that fills this frame.
 */
public final class CropVideoView extends FrameLayout {

    public final TextureView textureView;
    public com.google.android.exoplayer2.ExoPlayer player;
    public kotlin.jvm.functions.Function0 onVideoReady;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(textureView);
    }

    public int cropX, cropY;

    public final kotlin.jvm.functions.Function0 getOnVideoReady() {
        return onVideoReady;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the current player and drops the reference, so a detached view holds no
        // player. A later setVideo builds a new one.
        com.google.android.exoplayer2.ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        this.player = null;
    }

    public final void setOnVideoReady(kotlin.jvm.functions.Function0 function0) {
        this.onVideoReady = function0;
    }

    public final void setVideo(String videoUrl) {
        // The previous player gets the same release call as on detach before it is replaced, which
        // keeps the single-player rule.
        com.google.android.exoplayer2.ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }

        com.google.android.exoplayer2.ExoPlayer exoPlayer2 = new com.google.android.exoplayer2.ExoPlayer.Builder(getContext()).build();
        exoPlayer2.setVideoTextureView(textureView);
        exoPlayer2.setVolume(0.0f);

        Uri uri = Uri.parse(videoUrl);
        // One item from the URL, with no clipping, DRM, subtitles or extra metadata.
        List mediaItems = Collections.singletonList(com.google.android.exoplayer2.MediaItem.fromUri(uri));
        // Replaces any items and starts from the default position of the first one.
        exoPlayer2.setMediaItems(mediaItems, true);
        exoPlayer2.prepare();
        exoPlayer2.addListener(new CropPlayerListener(this));
        exoPlayer2.setPlayWhenReady(true);

        // The field is assigned only after every setup call above has returned.
        this.player = exoPlayer2;
    }

}
