/*
 * Holds the livestream screen's views exactly as the caller passes them, with no lookups or checks
 * of its own. Seven of those views are stored under two field names each, and the constructor
 * points the second name at the same object as the first.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.GradientTextView;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.common.components.feature.AdView;

/**
 * Binding of fragment_livestream: the live programme (image, title, info), follow / share buttons,
 * today's guide and an ad. The second names are the ones the fragment and its runnables use.
 */
public final class FragmentLivestreamBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AdView adView;

    public final AppCompatTextView btnFollow;

    public final AppCompatTextView btnShare;

    public final RoundedImageView ivLiveProgramImage;

    public final LinearLayout llButtons;

    public final RecyclerView rvTodayGuide;

    public final GradientTextView tvGuideOfToday;

    public final AppCompatTextView tvLiveProgramTitle;

    public final AppCompatTextView tvLiveStreamInfo;

    public final AppCompatTextView tvSeeAllGuide;

    /**
     * backButton is the only argument typed as a plain View, and it is the one view with no second
     * name.
     */
    public final View backButton;

    public final AppCompatTextView followButton;

    public final AppCompatTextView shareButton;

    public final AppCompatTextView watchButton;

    public final RoundedImageView playerView;

    public final AppCompatTextView titleView;

    public final RecyclerView progressView;

    public final LinearLayout controlsView;

    /**
     * btnFollow and btnShare are adjacent AppCompatTextView arguments, as are the three texts
     * after tvGuideOfToday, so swapping two of them compiles and binds the wrong view.
     */
    public FragmentLivestreamBinding(ConstraintLayout root, AdView adView, AppCompatTextView btnFollow, AppCompatTextView btnShare, RoundedImageView ivLiveProgramImage, LinearLayout llButtons, RecyclerView rvTodayGuide, GradientTextView tvGuideOfToday, AppCompatTextView tvLiveProgramTitle, AppCompatTextView tvLiveStreamInfo, AppCompatTextView tvSeeAllGuide, View backButton) {
        this.root = root;
        this.adView = adView;
        this.btnFollow = btnFollow;
        this.btnShare = btnShare;
        this.ivLiveProgramImage = ivLiveProgramImage;
        this.llButtons = llButtons;
        this.rvTodayGuide = rvTodayGuide;
        this.tvGuideOfToday = tvGuideOfToday;
        this.tvLiveProgramTitle = tvLiveProgramTitle;
        this.tvLiveStreamInfo = tvLiveStreamInfo;
        this.tvSeeAllGuide = tvSeeAllGuide;
        this.backButton = backButton;
        // Each alias is the same object as its source, not a copy, so hiding followButton also
        // hides btnFollow.
        this.followButton = btnFollow;
        this.shareButton = btnShare;
        // watchButton is tvSeeAllGuide and progressView is rvTodayGuide, so a listener set on
        // watchButton fires for taps on the see-all text.
        this.watchButton = tvSeeAllGuide;
        this.playerView = ivLiveProgramImage;
        this.titleView = tvLiveProgramTitle;
        this.progressView = rvTodayGuide;
        this.controlsView = llButtons;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
