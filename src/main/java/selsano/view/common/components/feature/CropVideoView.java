package selsano.view.common.components.feature;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import checks.ArgumentChecks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Holds at most one player at a time, which renders into a TextureView that fills this frame.
 */
public final class CropVideoView extends FrameLayout {

    public final TextureView textureView;
    public com.google.android.exoplayer2.n0_2 player;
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
        // Calls y0 on the current player and drops the reference, so a detached view holds no
        // player. A later setVideo builds a new one.
        com.google.android.exoplayer2.n0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.y0();
        }
        this.player = null;
    }

    public final void setOnVideoReady(kotlin.jvm.functions.Function0 function0) {
        this.onVideoReady = function0;
    }

    public final void setVideo(String videoUrl) {
        // The previous player gets the same y0 call as on detach before it is replaced, which
        // keeps the single-player rule.
        com.google.android.exoplayer2.n0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.y0();
        }

        com.google.android.exoplayer2.n0_2 exoPlayer2 = new com.google.android.exoplayer2.x_2(getContext()).a();
        exoPlayer2.M0(textureView);
        exoPlayer2.N0(0.0f);

        com.google.android.exoplayer2.g1_2 clippingBuilder = new com.google.android.exoplayer2.g1_2();
        com.google.android.exoplayer2.j1_2 drmBuilder = new com.google.android.exoplayer2.j1_2();
        List emptyList = Collections.EMPTY_LIST;
        com.google.common.collect.g1_2 emptyItems = com.google.common.collect.g1_2.m();
        com.google.android.exoplayer2.o1_2 requestMetadata = com.google.android.exoplayer2.o1_2.EMPTY;
        Uri uri = Uri.parse(videoUrl);
        // Throws unless drmBuilder.d is set whenever drmBuilder.e is set.
        ArgumentChecks.checkState((Uri) drmBuilder.e == null || (UUID) drmBuilder.d != null);
        // A k1_2 is built only when drmBuilder.d is non-null; otherwise null is passed in its
        // place.
        com.google.android.exoplayer2.n1_2 localConfiguration = uri != null
                ? new com.google.android.exoplayer2.n1_2(uri, null,
                (UUID) drmBuilder.d != null ? new com.google.android.exoplayer2.k1_2(drmBuilder) : null, null, emptyList, null, emptyItems, null)
                : null;
        com.google.common.collect.g1_2 mediaItems = com.google.common.collect.g1_2.o(new com.google.android.exoplayer2.s1_2("",
                new com.google.android.exoplayer2.i1_2(clippingBuilder), localConfiguration,
                new com.google.android.exoplayer2.m1_2(-9223372036854775807L, -9223372036854775807L,
                -9223372036854775807L, -3.4028235E38F, -3.4028235E38F), com.google.android.exoplayer2.u1_2.EMPTY, requestMetadata));
        exoPlayer2.U0();
        ArrayList list = exoPlayer2.M(mediaItems);
        exoPlayer2.U0();
        exoPlayer2.D0(list, -1, -9223372036854775807L, true);
        exoPlayer2.x0();
        exoPlayer2.H(new CropPlayerListener(this));
        exoPlayer2.F0(true);

        // The field is assigned only after every setup call above has returned.
        this.player = exoPlayer2;
    }

}
