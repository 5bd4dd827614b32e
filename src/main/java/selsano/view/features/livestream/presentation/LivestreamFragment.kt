/*
 * Drives the live stream screen by observing the view model's page state. The first InitialState
 * triggers a load. A Success state renders the guide, sets banner and interstitial ad targeting
 * from the stream id, and hands a stream URL to the parent VideoPlayerFragment. An ErrorState
 * shows a retry view. As the player's listener, the fragment times how long controls stay visible
 * and logs that watch time. When its view is destroyed, it marks the state LEAVED_PAGE so that a
 * recreated view does not start another load.
 */
package selsano.view.features.livestream.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.v_2
import ads.AdCategory
import ads.AdPlacement
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.fragment.base.HiltBaseFragment
import com.google.android.material.datepicker.e_2
import databinding.FragmentLivestreamBinding
import guide.showGuide
import app.model2.MediaFileUiModel
import selsano.view.R
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.common.videoplayer.PlayerType
import selsano.view.features.player.presentation.VideoPlayerFragment
import selsano.view.utils.extensions.findNavController
import selsano.view.utils.extensions.loadInterstitialAd
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.videoplayer.PlayerListener2
import app.core2.Destination
import app.series.SeriesDetailFragmentData
import app.uimodel.ErrorState
import app.uimodel.InitialState
import app.uimodel.Success
import app.sections.ListFilter
import javax.inject.Inject

/**
 * Implements PlayerListener2 so the parent player can report control visibility, progress and
 * playback end.
 */
class LivestreamFragment : HiltBaseFragment<FragmentLivestreamBinding>(27), PlayerListener2 {


    @Inject
    lateinit var firebaseAnalyticsHelper: v_2
    private val screenViewModel: LivestreamViewModel by viewModels()
    override fun getViewModel(): LivestreamViewModel = screenViewModel
    /**
     * Set in setControlsVisible(true); it stays 0 until the first call.
     */
    private var watchStartTime: Long = 0
    var streamTitle: String? = null
    var streamUrl: String? = null
    /**
     * When true, the next Success state still renders the guide and ads but skips reporting a
     * source to the player; it is reset after that one use.
     */
    var skipNextUpdate: Boolean = false
    private var category: String? = null

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsHelper.logScreenView(Destination.LIVE.value, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.pageStateFlow, ::handleState)
        binding?.run {
            followButton.setOnClickListener {
                // While currentId is null the click returns early and nothing is toggled.
                viewModel.toggleContent(ListFilter.FOLLOWS,  viewModel.currentId ?: return@setOnClickListener)
            }
            shareButton.setOnClickListener {}
            watchButton.setOnClickListener {}
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            // The live page's "see all" of today's guide opens the week's guide.
            tvSeeAllGuide.setOnClickListener(app.livestream.actions.LivestreamClickListener(this@LivestreamFragment, 2))
        }
    }

    /**
     * Called for every emission of pageStateFlow, including re-emissions after the add and remove
     * content events, so the Success branch can run more than once per load.
     */
    fun handleState(state: PageState) {
        when (state.livestreamApiState) {
            is InitialState -> {
                // The first state starts the live page's load (LivestreamStateHandler's INIT event).
                if (state.event == LivestreamViewModel.Event.INITIAL) viewModel.loadLivestream()
                return
            }

            is Success -> {
                val guideModel =
                    state.livestreamApiState.uiModel ?: return
                val fragment =
                    guideModel.data?.livestream
                // Kept in a field for the banner targeting; a null id is interpolated as "null".
                // (The live stream's data layer comes unmapped, so its id stands for it.)
                category = fragment?.id
                // Today's index in the guide's week (Monday 0).
                val configValue = com.google.android.material.shape.f_2.t()
                // The guide is drawn in the view lifecycle's scope, so it is cancelled if the view
                // is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    showGuide(guideModel, configValue)
                }
                // For an id of "42" the banner gets the targeting list ["canli_yayin,42"].
                binding?.adView?.setDataLazy(
                    AdPlacement.adUnit(AdPlacement.FIRST, AdCategory.LIVE_STREAM)
                        .toViewData(mapOf("selsano_kategori" to listOf("canli_yayin,$category")))
                )

                // A null id becomes "", giving the targeting value "canli_yayin,".
                val cat= fragment?.id?: ""
                requireActivity().loadInterstitialAd(
                    AdPlacement.adUnit(
                        AdPlacement.INTERSTITIAL,
                        AdCategory.LIVE_STREAM,
                    ).adUnitId,
                    mapOf("selsano_kategori" to "canli_yayin,$cat")
                )

                // Placed after the ad calls, so ads are still set when playback reporting is
                // skipped.
                if (skipNextUpdate) {
                    skipNextUpdate = false
                    return
                }
                // Only the first media file is used; with no files or no livestream the URL is
                // null.
                val mediaUrl = (fragment?.mediaFiles?.firstOrNull() as MediaFileUiModel?)?.url
                val url = mediaUrl?.takeIf {
                    !it.contains(
                        "?app=YOUR_APP_ID",
                    )
                }?.let { "$it?app=YOUR_APP_ID" } ?: "https://live.stream.example/channel/live.m3u8?app=YOUR_APP_ID"
                (parentFragment as? VideoPlayerFragment)?.reportPlayback(
                    VideoSourceData(
                        url,
                        PlayerType.FENBENIX,
                    ),
                    null,
                    null,
                    false,
                    null,
                )
            }
            is ErrorState -> {
                // The error is shown over the screen; its retry loads the live page again.
                mainActivity.showRetryView(state.livestreamApiState.error.message ?: "") {
                    // Retrying sets no new event; the outcome arrives through pageStateFlow as
                    // LIVE_STREAM_RESPONSE_RECEIVED.
                    viewModel.loadLivestream()
                }
            }
        }
    }

    /**
     * Opens series detail flagged as coming from the video player screen, with no navigation
     * options.
     */
    fun openSeriesDetail(nextUrl: String) {
        findNavController().navigate(
            R.id.seriesDetailFragment, bundleOf(
                "data" to SeriesDetailFragmentData(
                    url = nextUrl,
                    fromVideoPlayerScreen = true,
                )
            ),
            null
        )
    }


    /**
     * Returns early when the binding is gone, i.e. after the view is destroyed. Each branch sets
     * text, background and icon together so the three never disagree.
     */
    fun updateFollowButton(isFollowing: Boolean) {
        val binding = binding ?: return
        binding.followButton.apply {
            if (isFollowing) {
                text = getString(R.string.following_live)
                setBackgroundResource(R.drawable.bg_live_page_button_selected)
                e_2.w(
                    this,
                    requireContext(),
                    R.drawable.ic_check,
                )
            } else {
                text = getString(R.string.follow_live)
                setBackgroundResource(R.drawable.bg_live_page_buttons)
                e_2.w(
                    this,
                    requireContext(),
                    R.drawable.ic_plus,
                )
            }
            // The button is made visible on first use and never hidden here.
            if (!isVisible) isVisible = true
        }
    }
    /**
     * Showing controls starts the timer; hiding them logs whole seconds since that start, e.g.
     * start 10_000 ms and hide at 75_500 ms gives 65. The event is skipped if the analytics helper
     * was never injected.
     */
    override fun setControlsVisible(visible: Boolean) {
        if (visible) {
            watchStartTime = System.currentTimeMillis()
        } else {
            val watchDuration = ((System.currentTimeMillis() - watchStartTime) / 1000).toInt()
            if (::firebaseAnalyticsHelper.isInitialized) {
                val isLogin = viewModel.userStore.hasToken()

                firebaseAnalyticsHelper.logCapraEvent(
                    AnalyticsEvent.WATCH_LIVESTREAM,
                    android.support.v4.media.session.BundleWrapper.wrap(
                        bundleOf(
                            AnalyticsParam.WATCH_TIME.key to watchDuration,
                            AnalyticsParam.IS_LOGIN.key to isLogin,
                        )
                    )
                )
            }
            id
        }
    }

    /**
     * Intentionally empty: a live stream has no progress to track.
     */
    override fun onProgressUpdated(currentPosition: Int, duration: Int) {
    }

    override fun onPlaybackEnded() {
    }

    /**
     * Leaving the page overwrites the event so handleState's INITIAL check will not reload on a
     * recreated view that still sees InitialState.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.pageState.update {
            it.copy(event = LivestreamViewModel.Event.LEAVED_PAGE)
        }
    }
}
