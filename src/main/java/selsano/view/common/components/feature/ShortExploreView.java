/*
 * A full-screen page for one short-explore item. setData binds the item's cover, title,
 * description, action buttons and watch-later state, and setActive then starts or pauses playback.
 * Playback runs on an ExoShortsPlayer that startPlayer rebuilds on each activation, releasing the
 * previous one, and that draws into the bound PlayerView and video container. The bound item in
 * data is shared state read by the playback and click methods. While it is null, the play-icon
 * animations still run, but no player is started and nothing is reported.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import app.binding.ActionSheetBinding;

import errors.ErrorReporter;
import a.AppUtils;
import selsano.view.R;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.common.videoplayer.galvanix.BaseShortsPlayer;
import selsano.view.common.videoplayer.galvanix.ExoShortsPlayer;
import selsano.view.utils.extensions.DrawableExtensions;
import app.videoplayer.ContentSource;
import app.core2.AppCallbacks;
import app.events.ViewFinder;

public final class ShortExploreView extends ConstraintLayout {
    /**
     * Holds the views resolved in the constructor: the root plus fifteen looked-up views. Methods
     * here reach the page's views only through it.
     */
    public final ActionSheetBinding binding;
    /**
     * Handed to each new ExoShortsPlayer in startPlayer.
     */
    public final kotlinx.coroutines.CoroutineScope lifecycleScope;
    /**
     * Null until the first startPlayer that finds a video source. Each later start releases it and
     * replaces it. showAndPause and switchPlayerView act on it only when it is set.
     */
    public ExoShortsPlayer player;
    public final GestureDetector gestureDetector;

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler handler;

    /**
     * Created once and kept, because Handler.removeCallbacks in showAndPause matches by instance
     * and would miss a freshly made runnable.
     */
    public final SwitchRunnable hideRunnable;
    public boolean isPlaying;
    public boolean isLoaded;
    /**
     * Null until setData, and replaced on each later bind.
     */
    public ShortExplorePageViewData data;
    /** Whether the description shows all its lines (flipped by a tap on it). */
    public boolean isDescriptionExpanded;

    /**
     * Every looked-up ID must exist, including those not kept in the binding. These are
     * ll_galvanix_controls, ll_galvanix_description, tvEpisodes, tvInformation, tvShare, tvWatch and
     * tvWatchLater. The first missing one is reported by resource name.
     */
    public ShortExploreView(Context context, LifecycleCoroutineScope lifecycleScope) {
        // No attribute set and no default style are passed to ConstraintLayout.
        super(context, null, 0);
        this.lifecycleScope = lifecycleScope;
        // Inflated with attachToRoot false and then added explicitly, so the root becomes a direct
        // child of this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_short_explore_page, this, false);
        this.addView(rootView);
        // Set only on failure, to the first ID in lookup order whose view is absent. The reported
        // resource name comes from it.
        int missingId;
        // Each lookup runs only when all earlier ones succeeded, so the first absent view stops
        // the chain.
        View found = ViewFinder.findChildViewById(R.id.cover, rootView);
        if (found != null) {
            AppCompatImageView cover = (AppCompatImageView)found;
            found = ViewFinder.findChildViewById(R.id.flWatch, rootView);
            if (found != null) {
                FrameLayout flWatch = (FrameLayout)found;
                found = ViewFinder.findChildViewById(R.id.frmParent, rootView);
                if (found != null) {
                    FrameLayout frmParent = (FrameLayout)found;
                    found = ViewFinder.findChildViewById(R.id.ivPlay, rootView);
                    if (found != null) {
                        AppCompatImageView ivPlay = (AppCompatImageView)found;
                        // Casting null is legal in Java, so this cast can run before the null
                        // check without throwing.
                        AppCompatImageView ivSound = (AppCompatImageView)ViewFinder.findChildViewById(R.id.ivSound, rootView);
                        if (ivSound != null) {
                            // Checked for presence only; the view is not kept.
                            found = ViewFinder.findChildViewById(R.id.ll_galvanix_controls, rootView);
                            if (found != null) {
                                found = ViewFinder.findChildViewById(R.id.ll_galvanix_description, rootView);
                                if (found != null) {
                                    found = ViewFinder.findChildViewById(R.id.pvPlayer, rootView);
                                    if (found != null) {
                                        PlayerView pvPlayer = (PlayerView)found;
                                        found = ViewFinder.findChildViewById(R.id.rivEpisodes, rootView);
                                        if (found != null) {
                                            RoundedImageView rivEpisodes = (RoundedImageView)found;
                                            found = ViewFinder.findChildViewById(R.id.rivInformation, rootView);
                                            if (found != null) {
                                                RoundedImageView rivInformation = (RoundedImageView)found;
                                                found = ViewFinder.findChildViewById(R.id.rivShare, rootView);
                                                if (found != null) {
                                                    RoundedImageView rivShare = (RoundedImageView)found;
                                                    found = ViewFinder.findChildViewById(R.id.rivWatchLater, rootView);
                                                    if (found != null) {
                                                        RoundedImageView rivWatchLater = (RoundedImageView)found;
                                                        found = ViewFinder.findChildViewById(R.id.rlMute, rootView);
                                                        if (found != null) {
                                                            RelativeLayout rlMute = (RelativeLayout)found;
                                                            found = ViewFinder.findChildViewById(R.id.shimmerLayout, rootView);
                                                            if (found != null) {
                                                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)found;
                                                                found = ViewFinder.findChildViewById(R.id.tvDescription, rootView);
                                                                if (found != null) {
                                                                    AppCompatTextView tvDescription = (AppCompatTextView)found;
                                                                    found = ViewFinder.findChildViewById(R.id.tvEpisodes, rootView);
                                                                    if (found != null) {
                                                                        found = ViewFinder.findChildViewById(R.id.tvInformation, rootView);
                                                                        if (found != null) {
                                                                            found = ViewFinder.findChildViewById(R.id.tvShare, rootView);
                                                                            if (found != null) {
                                                                                found = ViewFinder.findChildViewById(R.id.tvTitle, rootView);
                                                                                if (found != null) {
                                                                                    AppCompatTextView tvTitle = (AppCompatTextView)found;
                                                                                    found = ViewFinder.findChildViewById(R.id.tvWatch, rootView);
                                                                                    if (found != null) {
                                                                                        found = ViewFinder.findChildViewById(R.id.tvWatchLater, rootView);
                                                                                        if (found != null) {
                                                                                            found = ViewFinder.findChildViewById(R.id.videoPlayerContainer, rootView);
                                                                                            if (found != null) {
                                                                                                // Reached only when every lookup found a view. The
                                                                                                // last lookup result is the video player container.
                                                                                                this.binding = new ActionSheetBinding(
                                                                                                        (ConstraintLayout)rootView,
                                                                                                        cover,
                                                                                                        flWatch,
                                                                                                        frmParent,
                                                                                                        ivPlay,
                                                                                                        ivSound,
                                                                                                        pvPlayer,
                                                                                                        rivEpisodes,
                                                                                                        rivInformation,
                                                                                                        rivShare,
                                                                                                        rivWatchLater,
                                                                                                        rlMute,
                                                                                                        shimmerLayout,
                                                                                                        tvDescription,
                                                                                                        tvTitle,
                                                                                                        (FrameLayout)found
                                                                                                );
                                                                                                this.handler = new Handler(Looper.getMainLooper());
                                                                                                this.hideRunnable = new SwitchRunnable(this, 2);
                                                                                                this.gestureDetector = new GestureDetector(context, new com.obsalio.x0_2(this, 1));
                                                                                                // Listeners set here last for the view's whole life.
                                                                                                // The per-item ones are set in setData because they
                                                                                                // capture the bound item.
                                                                                                rivShare.setOnClickListener(new FeatureViewClickListener(this, 4));
                                                                                                rlMute.setOnClickListener(new FeatureViewClickListener(this, 0));
                                                                                                frmParent.setOnTouchListener(new com.skydoves.balloon.d_2(this, 2));
                                                                                                return;
                                                                                            }

                                                                                            missingId = R.id.videoPlayerContainer;
                                                                                        } else {
                                                                                            missingId = R.id.tvWatchLater;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.tvWatch;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.tvTitle;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.tvShare;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.tvInformation;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.tvEpisodes;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.tvDescription;
                                                                }
                                                            } else {
                                                                missingId = R.id.shimmerLayout;
                                                            }
                                                        } else {
                                                            missingId = R.id.rlMute;
                                                        }
                                                    } else {
                                                        missingId = R.id.rivWatchLater;
                                                    }
                                                } else {
                                                    missingId = R.id.rivShare;
                                                }
                                            } else {
                                                missingId = R.id.rivInformation;
                                            }
                                        } else {
                                            missingId = R.id.rivEpisodes;
                                        }
                                    } else {
                                        missingId = R.id.pvPlayer;
                                    }
                                } else {
                                    missingId = R.id.ll_galvanix_description;
                                }
                            } else {
                                missingId = R.id.ll_galvanix_controls;
                            }
                        } else {
                            missingId = R.id.ivSound;
                        }
                    } else {
                        missingId = R.id.ivPlay;
                    }
                } else {
                    missingId = R.id.frmParent;
                }
            } else {
                missingId = R.id.flWatch;
            }
        } else {
            missingId = R.id.cover;
        }

        // fail receives the missing view's resource name. throw null raises NullPointerException
        // if fail ever returns, and it also ends this path without the final fields being
        // assigned.
        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        throw null;
    }

    // True when the item has no video URL to play.
    public static boolean isTitleEmpty(ShortExplorePageViewData data) {
        // Example: no source, or a source whose URL is null or "", gives true, while "a" gives
        // false. The data argument itself must not be null.
        VideoSourceData source = data.getVideoSourceData();
        String url;
        if (source != null) {
            url = source.getUrl();
        } else {
            url = null;
        }

        return url == null || url.length() == 0;
    }

    /**
     * Despite its name, this acts on the play icon ivPlay. It fades the icon to transparent over
     * 300 ms and then hands it to PauseIconAnimator kind 0. It is skipped only for a bound item
     * with no video; with no item bound it still runs.
     */
    public final void fadeOutDescription() {
        ShortExplorePageViewData data = this.data;
        if (data == null || !isTitleEmpty(data)) {
            AppCompatImageView v = this.binding.ivPlay;
            v.animate().alpha(0.0F).setDuration(300L).withEndAction(new PauseIconAnimator(v, this, 0)).start();
        }

    }

    /**
     * Pauses playback and fades ivPlay in. For an item with no video, the pending hide task is
     * cancelled and the icon is not animated. For other items, or when none is bound, the icon is
     * set to alpha 0 and made visible before animating to 1 over 300 ms, so it does not appear at
     * its old opacity first.
     */
    public final void showAndPause() {
        ShortExplorePageViewData data = this.data;
        if (data != null && isTitleEmpty(data)) {
            this.handler.removeCallbacks(this.hideRunnable);
        }

        data = this.data;
        if (data == null || !isTitleEmpty(data)) {
            AppCompatImageView v = this.binding.ivPlay;
            v.setAlpha(0.0F);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1.0F).setDuration(300L).start();
        }

        // The pause is skipped when no player has been built yet.
        BaseShortsPlayer player = this.player;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Runs only when a video source is present, although its URL may still be empty. Each call
     * releases the player before it and builds a new ExoShortsPlayer in this.player.
     */
    /** The page becomes the shown one (its player starts) or stops being shown (playback pauses). */
    public final void setActive(boolean isActive) {
        if (isActive) {
            startPlayer();
        } else {
            showAndPause();
        }
    }

    public final void startPlayer() {
        // The icon fade runs first and unconditionally. The rest needs a bound item with a video
        // source.
        fadeOutDescription();
        ShortExplorePageViewData data = this.data;
        VideoSourceData source = null;
        if (data != null) {
            source = data.getVideoSourceData();
        }

        if (source != null) {
            data = this.data;
            if (data != null) {
                source = data.getVideoSourceData();
                if (source != null) {
                    String url = source.getUrl();
                    Context context = this.getContext();
                    // Null-checks the context before it is handed to the new player.
                    context.getClass();
                    // The previous instance is released before the new one is created on the same
                    // PlayerView and container.
                    BaseShortsPlayer earlierPlayer = this.player;
                    if (earlierPlayer != null) {
                        earlierPlayer.release();
                    }
                    ExoShortsPlayer player = new ExoShortsPlayer(
                            context,
                            this.binding.pvPlayer,
                            url,
                            this.lifecycleScope,
                            this.binding.videoPlayerContainer
                    );
                    this.player = player;
                    // autoPlay and startMuted are set before load, so they apply to this load.
                    // With no data bound, the player starts unmuted.
                    player.autoPlay = true;
                    data = this.data;
                    boolean isMute;
                    if (data != null) {
                        isMute = data.isMute();
                    } else {
                        isMute = false;
                    }

                    player.startMuted = isMute;
                    // Passing false keeps the item's mute listener from being told anything. Only
                    // the icon fade and the player's mute or controls call run.
                    this.switchPlayerView(false);
                    // ContentSource kind 11 becomes the player's callback, and it is set before
                    // load begins.
                    player.callback = new ContentSource(this, 11);
                    player.load(new AppCallbacks());
                }
            }
        }
    }

    public final void switchPlayerView(boolean unmute) {
        // Plays fade_out on ivSound, and the listener holding fade_in (kind 0) takes over when
        // that animation ends. If the bound item is marked muted, the player runs showControls;
        // otherwise, including when no item is bound, the player is muted. Both calls are skipped
        // when there is no player.
        Animation fadeOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_out);
        Animation fadeIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
        fadeOut.setAnimationListener(new FeatureAnimationListener(this, fadeIn, 0));
        this.binding.ivSound.startAnimation(fadeOut);

        ShortExplorePageViewData data = this.data;
        boolean newState = true;
        if (data != null && data.isMute()) {
            BaseShortsPlayer player = this.player;
            if (player != null) {
                player.showControls();
            }
        } else {
            BaseShortsPlayer player = this.player;
            if (player != null) {
                player.mute();
            }
        }

        // When unmute is true, the item's onMuteStatusChanged gets the opposite of isMute: true
        // reports false, and false reports true. The item's own flag is not changed here, and
        // nothing is reported when no item is bound.
        if (unmute) {
            data = this.data;
            if (data == null || data.isMute()) {
                newState = false;
            }

            if (data != null) {
                data.getOnMuteStatusChanged().invoke(newState);
            }
        }
    }

    public final void setWatchLaterState(boolean inWatchList) {
        RoundedImageView view = this.binding.rivWatchLater;
        // true shows ic_shorts_check over bg_short_watchlater_logo, and false shows
        // ic_watch_later_shorts over bg_short_logo. The icon and the background always change
        // together.
        int icon = inWatchList ? R.drawable.ic_shorts_check : R.drawable.ic_watch_later_shorts;
        view.setImageResource(icon);
        view.setBackground(DrawableExtensions.getDrawableCompat(view.getContext(), inWatchList ? R.drawable.bg_short_watchlater_logo : R.drawable.bg_short_logo));
    }

    /** Hands the bound item to its onClick; nothing happens while no data is bound. */
    public final void openDetails() {
        ShortExplorePageViewData data = this.data;
        if (data != null) {
            data.getOnClick().invoke(data);
        }
    }

    public final void setData(ShortExplorePageViewData data) {
        // Can be called again for a new item: every per-item listener is replaced and visibility
        // is reset either way. A null argument throws NullPointerException here, before any state
        // changes.
        data.getClass();
        this.data = data;
        ActionSheetBinding binding = this.binding;
        AppUtils.loadImage(binding.cover, data.getImageUrl(), 6);
        binding.tvTitle.setText(data.getTitle());
        AppCompatTextView descriptionView = binding.tvDescription;
        descriptionView.setText(data.getDescription());

        // Without video, the player container and mute control are
        // hidden and the cover stays. With video, the container shows and the cover is hidden.
        boolean titleEmpty = isTitleEmpty(data);
        FrameLayout playerContainer = binding.videoPlayerContainer;
        if (titleEmpty) {
            playerContainer.setVisibility(View.GONE);
            binding.rlMute.setVisibility(View.GONE);
            binding.cover.setVisibility(View.VISIBLE);
        } else {
            playerContainer.setVisibility(View.VISIBLE);
            binding.rlMute.setVisibility(View.VISIBLE);
            binding.cover.setVisibility(View.GONE);
        }

        // These three listeners capture this item and the binding, so they are rebuilt on each
        // bind. Kinds 0, 1 and 2 tell them apart.
        binding.rivInformation.setOnClickListener(new ExploreActionClickListener(data, binding, 0));
        binding.rivEpisodes.setOnClickListener(new ExploreActionClickListener(data, binding, 1));
        binding.flWatch.setOnClickListener(new ExploreActionClickListener(data, binding, 2));

        // onScroll is told 0 on each bind.
        data.getOnScroll().invoke(0);

        // FeatureViewClickListener kinds 2, 3 and 1 go to the play icon, the watch-later button
        // and the description. Kinds 0 and 4 were set in the constructor.
        binding.ivPlay.setOnClickListener(new FeatureViewClickListener(this, 2));

        // The watch-later visuals come from isFollowed.
        this.setWatchLaterState(data.isFollowed());

        binding.rivWatchLater.setOnClickListener(new FeatureViewClickListener(this, 3));

        // The shimmer is started again on each bind.
        binding.shimmerLayout.startShimmer();

        // The page fills its parent.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Read before the posted task runs. For a view that has not been laid out yet, getHeight
        // returns 0, and TextHeightAdjuster receives that value together with true. Posting defers
        // the adjuster until the UI thread's current work has finished.
        int height = binding.tvDescription.getHeight();
        binding.tvDescription.post(new TextHeightAdjuster(binding, height, true));

        descriptionView.setOnClickListener(new FeatureViewClickListener(this, 1));
    }

}
