/*
 * Holds every view the video player screen drives, all passed to the constructor and stored
 * without checks. The player surface and its container, the top and bottom control frames, the
 * error and progress views, the mini-player frame and the detail area sit beside a nested
 * ContentItemBinding. getRoot returns the MotionLayout at the top.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import selsano.view.common.components.core.SwipeableLayout;

/**
 * Binding of fragment_video_player: the player in a swipeable container inside a MotionLayout
 * (full / mini), its control frames, the next-episode item and the content detail container.
 * Fields carry the names the player fragment uses (e.g. flForward is closeButton, the
 * skip-forward frame; flNextEpisode is overlayView).
 */
public final class FragmentVideoPlayerBinding implements ViewBinding {
    /**
     * Top view returned by getRoot. It is kept apart from motionLayout, which arrives as a
     * separate argument.
     */
    public final MotionLayout root;

    public final View bg;

    public final ConstraintLayout errorView;

    public final FrameLayout fullscreenButton;

    public final FrameLayout controlsTop;

    public final FrameLayout closeButton;

    public final FrameLayout castButton;

    public final FrameLayout backButton;

    public final FrameLayout overlayView;

    public final FrameLayout controlsBottom;

    public final FrameLayout flTopBar;

    public final FrameLayout detailContainer;

    /**
     * A nested binding rather than a View; its own views are reached through it, not through this
     * class.
     */
    public final ContentItemBinding contentItem;

    public final AppCompatImageView playPauseButton;

    public final FrameLayout miniPlayerFrame;

    /**
     * A second MotionLayout reference. Nothing here requires it to be distinct from root.
     */
    public final MotionLayout motionLayout;

    public final ProgressBar progressView;

    /**
     * The ExoPlayer PlayerView surface. It is kept separately from playerContainer, the
     * SwipeableLayout.
     */
    public final PlayerView pvPlayer;

    public final SwipeableLayout playerContainer;

    public final ConstraintLayout shareButton;

    /**
     * Assigns all twenty arguments in order with no checks. Nine consecutive parameters
     * (fullscreenButton through detailContainer) plus miniPlayerFrame are FrameLayout, and
     * errorView and shareButton are both ConstraintLayout. A misordered call compiles and leaves
     * controls bound to the wrong frames, so any change here must be matched at the call site.
     */
    public FragmentVideoPlayerBinding(MotionLayout root, View bg, ConstraintLayout errorView, FrameLayout fullscreenButton, FrameLayout controlsTop, FrameLayout closeButton, FrameLayout castButton, FrameLayout backButton, FrameLayout overlayView, FrameLayout controlsBottom, FrameLayout flTopBar, FrameLayout detailContainer, ContentItemBinding contentItem, AppCompatImageView playPauseButton, FrameLayout miniPlayerFrame, MotionLayout motionLayout, ProgressBar progressView, PlayerView pvPlayer, SwipeableLayout playerContainer, ConstraintLayout shareButton) {
        this.root = root;
        this.bg = bg;
        this.errorView = errorView;
        this.fullscreenButton = fullscreenButton;
        this.controlsTop = controlsTop;
        this.closeButton = closeButton;
        this.castButton = castButton;
        this.backButton = backButton;
        this.overlayView = overlayView;
        this.controlsBottom = controlsBottom;
        this.flTopBar = flTopBar;
        this.detailContainer = detailContainer;
        this.contentItem = contentItem;
        this.playPauseButton = playPauseButton;
        this.miniPlayerFrame = miniPlayerFrame;
        this.motionLayout = motionLayout;
        this.progressView = progressView;
        this.pvPlayer = pvPlayer;
        this.playerContainer = playerContainer;
        this.shareButton = shareButton;
    }

    /**
     * Returns the root MotionLayout typed as a View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
