/*
 * Back-press callback, enabled from construction, that moves the given video player fragment into
 * mini-player mode when it is not there already; otherwise the press does nothing.
 */
package app.videoplayer;

import androidx.activity.OnBackPressedCallback;

import selsano.view.features.player.presentation.VideoPlayerFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final VideoPlayerFragment fragment;

    public BackPressCallback(VideoPlayerFragment videoPlayerFragment) {
        super(true);
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        if (!videoPlayerFragment.isMiniPlayer) {
            videoPlayerFragment.enterMiniPlayer();
        }
    }
}
