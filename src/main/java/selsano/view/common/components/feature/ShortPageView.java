/*
 * Full-screen page for one short video. The constructor inflates view_short_page, collects its
 * children into a ShortPageBinding and attaches touch, gesture and click handlers. setData stores
 * a ShortPageViewData, fills cover, description, logo and follow state, and fires the item's
 * onScroll callback. The remaining methods drive overlays and the externally assigned VideoPlayer:
 * loadCover and showPauseOverlay read the stored data, and toggleSound flips the muted flag.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher;

import app.binding.ShortPageBinding;
import errors.ErrorReporter;
import a.AppUtils;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.common.videoplayer.VideoPlayer;
import selsano.view.utils.extensions.DrawableExtensions;
import app.events.ViewFinder;

public final class ShortPageView extends ConstraintLayout {
    /**
     * Null until setData runs; loadCover and the pause log both check for that.
     */
    public ShortPageViewData data;

    public final ShortPageBinding binding;
    public final GestureDetector gestureDetector;
    /**
     * Assigned from outside; each call on it here is guarded for null, so the overlay methods
     * still run without a player.
     */
    public VideoPlayer player;
    /**
     * Starts false; toggleSound flips it after acting on the previous value.
     */
    public boolean muted;

    public ShortPageView(Context context) {
        super(context, null, 0);
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // a child of this layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_short_page, this, false);
        addView(inflate);
        // id is reassigned before each lookup, so when a lookup returns null the error message
        // names that exact view; for example, a missing ivSound reports the resource name of
        // R.id.ivSound.
        int id = R.id.cover;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.cover, inflate);
        if (appCompatImageView != null) {
            id = R.id.frmParent;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frmParent, inflate);
            if (frameLayout != null) {
                id = R.id.ivPlay;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivPlay, inflate);
                if (appCompatImageView2 != null) {
                    id = R.id.ivSound;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivSound, inflate);
                    if (appCompatImageView3 != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBar, inflate);
                        if (progressBar != null) {
                            id = R.id.rivFollow;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.rivFollow, inflate);
                            if (appCompatImageView4 != null) {
                                id = R.id.rivLogo;
                                RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(R.id.rivLogo, inflate);
                                if (roundedImageView != null) {
                                    id = R.id.rivShare;
                                    RoundedImageView roundedImageView2 = (RoundedImageView) ViewFinder.findChildViewById(R.id.rivShare, inflate);
                                    if (roundedImageView2 != null) {
                                        id = R.id.rlMute;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rlMute, inflate);
                                        if (relativeLayout != null) {
                                            id = R.id.rlMuteForDM;
                                            View muteForDmView = ViewFinder.findChildViewById(R.id.rlMuteForDM, inflate);
                                            if (muteForDmView != null) {
                                                id = R.id.tvDescription;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvDescription, inflate);
                                                if (appCompatTextView != null) {
                                                    id = R.id.videoContainer;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(R.id.videoContainer, inflate);
                                                    if (relativeLayout2 != null) {
                                                        // The binding is created only after all twelve child
                                                        // views have been found.
                                                        binding = new ShortPageBinding((ConstraintLayout) inflate, appCompatImageView, frameLayout, appCompatImageView2, appCompatImageView3, progressBar, appCompatImageView4, roundedImageView, roundedImageView2, relativeLayout, muteForDmView, appCompatTextView, relativeLayout2);

                                                        this.gestureDetector = new GestureDetector(context, new com.obsalio.x0_2(this, 2));

                                                        final int i2 = 0;

                                                        // The rivShare, rlMute and rlMuteForDM views get
                                                        // ActionClickListener indices 0, 1 and 2; setData
                                                        // adds index 3 for the follow button.
                                                        roundedImageView2.setOnClickListener(new ActionClickListener(this, i2));

                                                        relativeLayout.setOnClickListener(new ActionClickListener(this, 1));

                                                        muteForDmView.setOnClickListener(new ActionClickListener(this, 2));

                                                        frameLayout.setOnTouchListener(new com.skydoves.balloon.d_2(this, 3));

                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null, with id left at the view that was not
        // found.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        throw null;
    }

    public final void loadCover() {
        // Without data, or without video source data, the call does nothing.
        if ((data != null ? data.getVideoSourceData() : null) == null) {
            return;
        }
        AppCompatImageView appCompatImageView = binding.cover;
        String str = null;
        if (data != null) {
            str = data.getImageUrl();
        }
        // A null image URL is passed on as an empty string rather than null.
        if (str == null) {
            str = "";
        }
        AppUtils.loadImage(appCompatImageView, str, 6);
    }

    public final void showPauseOverlay() {
        AppCompatImageView appCompatImageView = binding.ivPlay;
        // Alpha is zeroed before the icon becomes visible, so it fades in from transparent over
        // 300 ms instead of appearing at full opacity.
        appCompatImageView.setAlpha(0.0f);
        appCompatImageView.setVisibility(View.VISIBLE);
        appCompatImageView.animate().alpha(1.0f).setDuration(300).start();
        if (player != null) {
            player.pause();
        }
        // Logs the data id, or null when no data is set.
        Log.d("ShortPageView", "pauseVideo " + (data != null ? data.getId() : null));
    }

    public final void toggleSound() {
        Animation animationFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        Animation animationFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

        // The fade-out listener receives the fade-in animation and this view.
        animationFadeOut.setAnimationListener(new IconAnimationListener(
                this,
                animationFadeIn,
                1
        ));

        binding.ivSound.startAnimation(animationFadeOut);

        // The branch reads muted before the flip: from false, the player is muted and muted
        // becomes true; from true, showControls is called and muted becomes false.
        if (muted) {
            if (player != null) {
                player.showControls();
            }
        } else {
            if (player != null) {
                player.mute();
            }
        }
        muted = !muted;
    }

    public final void updateFollowButton(boolean followed, boolean followHidden) {
        AppCompatImageView appCompatImageView = binding.rivFollow;
        // The check icon and followed background appear only when followed is true and
        // followHidden is false; followed=true with followHidden=true still shows the plus on a
        // blue circle.
        appCompatImageView.setImageResource((!followHidden && followed) ? R.drawable.ic_check_shorts : R.drawable.ic_plus);
        appCompatImageView.setBackground(DrawableExtensions.getDrawableCompat(appCompatImageView.getContext(), (!followHidden && followed) ? R.drawable.bg_shorts_followed : R.drawable.bg_blue_circle));
    }

    public final void setData(ShortPageViewData data2) {
        // Stored first so that later reads by loadCover and showPauseOverlay see the new item.
        data = data2;

        ShortPageBinding guideBinding = binding;

        AppUtils.loadImage(guideBinding.cover, data2.getImageUrl(), 6);
        guideBinding.tvDescription.setText(data2.getDescription());
        AppUtils.loadImage(guideBinding.rivLogo, data2.getLogoUrl(), 2);

        guideBinding.rivFollow.setOnClickListener(new ClickDispatcher(11, data2, guideBinding));

        // onScroll is invoked with the item on every setData call, before the progress bar is
        // reset to 0.
        data2.getOnScroll().invoke(data2);
        guideBinding.progressBar.setProgress(0);

        // The guest flag is passed as followHidden, so guests always see the unfollowed look.
        updateFollowButton(data2.isFollowed(), data2.isGuest());
        guideBinding.rivFollow.setOnClickListener(new ActionClickListener(this, 3));

        // The page fills its parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public final void fadeOutPlayIcon() {
        AppCompatImageView appCompatImageView = binding.ivPlay;
        ViewPropertyAnimator animating = appCompatImageView.animate();
        // Fades the play icon to transparent over 300 ms, matching showPauseOverlay, and runs
        // PauseIconRunnable with the icon and this view only once the animation ends.
        animating.alpha(0.0f).setDuration(300L).withEndAction(new PauseIconRunnable(appCompatImageView, this, 0)).start();
    }
}
