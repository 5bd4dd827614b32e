/*
 * Shows a featured title with description, a trailer cover, a detail button and an embedded video
 * player created on demand. The constructor inflates the layout and checks seven child views,
 * keeping six in a PrimeTimeBinding. setData stores the data in currentData and wires the detail
 * button and the player view's click. The static toggleVideoPlayer then either calls requestAds on
 * the existing player or builds one through setupVideoPlayer from the source's PlayerType.
 * currentData and videoPlayer are the state these calls share, so setData must run before a toggle
 * can find a source.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher;

import app.binding.PrimeTimeBinding;
import app.events.ViewFinder;
import errors.ErrorReporter;
import a.AppUtils;
import selsano.view.R;
import selsano.view.common.videoplayer.DailymotionVideoPlayer;
import selsano.view.common.videoplayer.ExoPlayerVideoPlayer;
import selsano.view.common.videoplayer.PlayerType;
import selsano.view.common.videoplayer.VideoPlayer;

public final class PrimeTimeView extends ConstraintLayout {
    /**
     * Null until setupVideoPlayer builds a player; once set, toggleVideoPlayer reuses it rather
     * than building another.
     */
    public VideoPlayer videoPlayer;

    /**
     * toggleVideoPlayer takes the trailer source from this field, not from its own argument.
     */
    public PrimeTimeViewData currentData;

    public final PrimeTimeBinding binding;


    /**
     * When bit 2 of defaultsMask is set, attrs are dropped and the view is built without XML
     * attributes.
     */
    public PrimeTimeView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);


        // view content inflate
        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_prime_time, this, false);
        addView(rootView);


        // i tracks the ID under lookup so the report names the missing one; ivPlayButton must
        // exist but is not kept in the binding.
        int i = R.id.btnGoToDetail;
        AppCompatButton btnGoToDetail = (AppCompatButton) ViewFinder.find(i, rootView);
        if (btnGoToDetail != null) {
            i = R.id.ivPlayButton;
            AppCompatImageView ivPlayButton = (AppCompatImageView) ViewFinder.find(i, rootView);
            if (ivPlayButton != null) {
                i = R.id.ivTrailerCover;
                AppCompatImageView ivTrailerCover = (AppCompatImageView)ViewFinder.find(i, rootView);
                if(ivTrailerCover!=null){
                    i = R.id.pvPlayer;
                    PlayerView pvPlayer = (PlayerView) ViewFinder.find(i, rootView);
                    if(pvPlayer!=null){
                        i = R.id.tvDescription;
                        AppCompatTextView tvDescription = (AppCompatTextView) ViewFinder.find(i, rootView);
                        if(tvDescription!=null)
                        {
                            i = R.id.tvTitle;
                             AppCompatTextView tvTitle  = (AppCompatTextView) ViewFinder.find(i, rootView);
                             if(tvTitle!=null){
                                 i = R.id.videoPlayerContainer;
                                FrameLayout videoPlayerContainer = (FrameLayout) ViewFinder.find(i, rootView);
                                 if(videoPlayerContainer!=null){
                                     binding = new PrimeTimeBinding((ConstraintLayout) rootView, btnGoToDetail, ivTrailerCover, pvPlayer, tvDescription, tvTitle, videoPlayerContainer);


                                     return;
                                 }
                             }
                        }
                    }
                }
            }
        }

        // Only reached after a failed lookup; throw null ends construction with a
        // NullPointerException.
        ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(i));

        throw null;

    }

    /**
     * Does nothing unless both the argument and currentData have a trailer source. With a player
     * present it only calls requestAds and returns; otherwise it builds one from currentData's
     * source.
     */
    public static void toggleVideoPlayer(PrimeTimeViewData data, PrimeTimeView primeTimeView) {
        if (data.getLatestTrailerUrl() != null) {
            PrimeTimeViewData current = primeTimeView.currentData;
            VideoSourceData videoSource = null;

            if ((current != null ? current.getLatestTrailerUrl() : null) != null) {
                VideoPlayer player = primeTimeView.videoPlayer;
                if (player != null) {
                    player.requestAds();
                    return;
                }
                if (current != null) {
                    videoSource = current.getLatestTrailerUrl();
                }

                // getClass() is a null check on the source before it is handed to
                // setupVideoPlayer.
                videoSource.getClass();
                primeTimeView.setupVideoPlayer(videoSource);
            }
        }

    }

    private final void setupVideoPlayer(VideoSourceData videoSource) {
        PlayerType playerType = videoSource.getPlayerType();
        // The switch works on the enum ordinal: 1 builds the ExoPlayer player, 2 the Dailymotion
        // one, and any other value passes an error text to a helper and leaves player null.
        // Reordering PlayerType constants would change this mapping.
        int ordinal = playerType.ordinal();
        PrimeTimeBinding viewBinding = this.binding;
        VideoPlayer player;
        switch (ordinal) {
            case 1: {
                // The PlayerView is shown only on this path; the Dailymotion path hides it and
                // uses the container instead.
                viewBinding.playerView.setVisibility(View.VISIBLE);
                Context exoContext = this.getContext();
                PlayerView playerView = viewBinding.playerView;
                FrameLayout adViewGroup = viewBinding.container;
                String url = videoSource.getUrl();
                player = new ExoPlayerVideoPlayer(exoContext, playerView, url, null, null, adViewGroup, null, 376);
                break;
            }
            case 2: {
                viewBinding.playerView.setVisibility(View.GONE);
                Context dailymotionContext = this.getContext();
                FrameLayout container = viewBinding.container;
                String url = videoSource.getUrl();
                String playerId = galvanix.PlayerType.GENERAL_PLAYER.getId();
                player = new DailymotionVideoPlayer(dailymotionContext, url, playerId, container, false, com.dailymotion.player.android.sdk.ScaleMode.Fit.INSTANCE, null, null);
                break;
            }
            default: {
                Context errorContext = getContext();
                com.google.android.material.datepicker.e_2.z(errorContext, "Video player can not created!");
                player = null;
                break;
            }
        }

        // Assigned even when null, so an unsupported type leaves no player and a later toggle
        // tries setup again.
        videoPlayer = player;
        if (player != null) {
            // Autoplay is switched off before resume and load, so the setting is in place when
            // loading begins.
            player.setAutoPlay(false);
            player.resume();
            player.load(new CodecAndPushHelper());
        }

    }

    public final void setData(final PrimeTimeViewData data) {
        data.getClass();
        // Replacing currentData leaves any existing videoPlayer as it is, still bound to the
        // source it was built with.
        this.currentData = data;

        PrimeTimeBinding viewBinding = this.binding;
        AppCompatTextView textView = viewBinding.title;
        textView.setText(data.getTitle());

        textView = viewBinding.description;
        textView.setText(data.getDescription());

        AppCompatButton goToDetailButton = viewBinding.goToDetailButton;
        goToDetailButton.setOnClickListener(new DispatchClickListener(data, 20));

        AppUtils.loadImage(viewBinding.trailerCover, data.getTrailerCoverImageUrl(), 6);

        // A new dispatcher carrying both the data and this view is bound on every setData.
        viewBinding.playerView.setOnClickListener(new ClickDispatcher(10, data, this));
    }

    /**
     * Passes 4 as defaultsMask; 4 & 2 is 0, so attrs reach the superclass unchanged.
     */
    public PrimeTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }
}
