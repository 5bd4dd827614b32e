/*
 * Player listener tied to one CropVideoView. It copies each reported video size into the view's
 * cropX and cropY fields, derives a centre-pivoted scale for the view's TextureView from the two
 * aspect ratios, and invokes the view's onVideoReady callback on entering the ready state.
 */
package selsano.view.common.components.feature;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Scales the video texture to fill the view when the video size is known and reports when playback is ready.
 */
public final class CropPlayerListener implements Player.Listener {
    final CropVideoView cropView;

    public CropPlayerListener(CropVideoView cropVideoView) {
        this.cropView = cropVideoView;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        CropVideoView cropVideoView = this.cropView;
        int width = videoSize.width;
        cropVideoView.cropX = width;
        int height = videoSize.height;
        cropVideoView.cropY = height;
        // The size is stored before this check, so a zero dimension still updates cropX and cropY
        // but leaves the previous transform in place.
        if (width == 0 || height == 0) {
            return;
        }
        float viewWidth = cropVideoView.getWidth();
        float viewHeight = this.cropView.getHeight();
        float videoWidth = this.cropView.cropX;
        float videoRatio = videoWidth / this.cropView.cropY;
        float viewRatio = viewWidth / viewHeight;
        // Only one axis is stretched: for a 1920x1080 video (ratio 1.78) in a 1080x1920 view
        // (ratio 0.5625), scaleX is 3.16 and scaleY is 1, so the picture extends past both sides
        // around the centre.
        float scaleX = videoRatio > viewRatio ? videoRatio / viewRatio : 1.0f;
        float scaleY = videoRatio > viewRatio ? 1.0f : viewRatio / videoRatio;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2.0f, viewHeight / 2.0f);
        this.cropView.textureView.setTransform(matrix);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // This fires on every transition into STATE_READY, including returns from buffering, not
        // only the first.
        if (state != Player.STATE_READY) {
            return;
        }
        Function0 onVideoReady = this.cropView.getOnVideoReady();
        if (onVideoReady != null) {
            onVideoReady.invoke();
        }
    }
}
