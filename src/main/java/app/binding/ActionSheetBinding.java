/*
 * Holds the views of one short-explore page. Each view is passed in already found and stored
 * unchanged, because this class looks nothing up itself. Three extra fields are second names for
 * views it already holds, so code that reaches a view through either name works on the same
 * object. getRoot returns the ConstraintLayout passed first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import selsano.view.common.components.core.RoundedImageView;

/**
 * Binding of view_short_explore_page: the views ShortExploreView looks up and keeps, in its order.
 */
public final class ActionSheetBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView cover;

    public final FrameLayout flWatch;

    public final FrameLayout frmParent;

    public final AppCompatImageView ivPlay;

    public final AppCompatImageView ivSound;

    /**
     * The ExoPlayer UI view that plays the page's video.
     */
    public final PlayerView pvPlayer;

    public final RoundedImageView rivEpisodes;

    public final RoundedImageView rivInformation;

    public final RoundedImageView rivShare;

    public final RoundedImageView rivWatchLater;

    public final RelativeLayout rlMute;

    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvTitle;

    public final FrameLayout videoPlayerContainer;

    /** The same view as tvDescription: the info text that collapses to two lines and expands. */
    public final AppCompatTextView textTopInfo;

    /** The same view as frmParent: the overlay the pause icon is added to. */
    public final FrameLayout overlayContainer;

    /** The same view as rivWatchLater: the my-list (watch later) button. */
    public final RoundedImageView buttonMyList;

    /**
     * The arguments must follow the declared order. Several parameters share a type: four
     * RoundedImageViews, three FrameLayouts and two AppCompatImageViews. A swapped pair still
     * compiles but leaves a field naming the wrong view.
     */
    public ActionSheetBinding(ConstraintLayout root, AppCompatImageView cover, FrameLayout flWatch, FrameLayout frmParent, AppCompatImageView ivPlay, AppCompatImageView ivSound, PlayerView pvPlayer, RoundedImageView rivEpisodes, RoundedImageView rivInformation, RoundedImageView rivShare, RoundedImageView rivWatchLater, RelativeLayout rlMute, ShimmerFrameLayout shimmerLayout, AppCompatTextView tvDescription, AppCompatTextView tvTitle, FrameLayout videoPlayerContainer) {
        this.root = root;
        this.cover = cover;
        this.flWatch = flWatch;
        this.frmParent = frmParent;
        this.ivPlay = ivPlay;
        this.ivSound = ivSound;
        this.pvPlayer = pvPlayer;
        this.rivEpisodes = rivEpisodes;
        this.rivInformation = rivInformation;
        this.rivShare = rivShare;
        this.rivWatchLater = rivWatchLater;
        this.rlMute = rlMute;
        this.shimmerLayout = shimmerLayout;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.videoPlayerContainer = videoPlayerContainer;
        // The aliases are copied from the same parameters, not found separately. So they can never
        // differ from tvDescription, frmParent and rivWatchLater, and any change to one of those
        // arguments moves its alias with it.
        this.textTopInfo = tvDescription;
        this.overlayContainer = frmParent;
        this.buttonMyList = rivWatchLater;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
