/*
 * One-shot layout listener that sizes the content card's divider from the view's width scaled by
 * targetWidth over the fragment's max progress.
 */
package app.videoplayer;

import android.view.View;

import app.binding.FragmentVideoPlayerBinding;

import com.bumptech.glide.e_2;

import selsano.view.features.player.presentation.VideoPlayerFragment;

public final class VideoLayoutListener implements View.OnLayoutChangeListener {
    public final VideoPlayerFragment fragment;
    public final int targetWidth;
    public final FragmentVideoPlayerBinding binding;

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The listener removes itself on its first callback, so the sizing runs once, on the first
        // layout after registration. For example, width 1000, targetWidth 30 and max progress 120
        // give 250, which is passed with the divider to e_2.p.
        view.removeOnLayoutChangeListener(this);
        // Scale the divider to the share of the laid-out width
        e_2.p((int) (view.getWidth() * (((float) this.targetWidth) / this.fragment.getMaxProgress())), this.binding.contentItem.divider);
    }

    public VideoLayoutListener(VideoPlayerFragment videoPlayerFragment, int i, FragmentVideoPlayerBinding fragmentVideoPlayerBinding) {
        this.fragment = videoPlayerFragment;
        this.targetWidth = i;
        this.binding = fragmentVideoPlayerBinding;
    }
}
