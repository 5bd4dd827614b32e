/*
 * Shows the series detail page and draws whatever the view model publishes. onViewCreated wires
 * things up in this order: it observes viewModel.pageState, registers back handling, starts two
 * coroutines kept in stateJob and eventJob, and launches loadShowDetail for the URL in the
 * arguments. renderShowDetail draws the show-detail result that PageState carries. renderState
 * sets up the watch button from the last-content result, and updateFollowButton switches between
 * the add button and the follow settings. onDestroyView marks the shared state LEAVED_PAGE and
 * cancels both jobs.
 */
package selsano.view.features.seriesdetail.presentation

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.y_2
import app.fragment.base.HiltBaseFragment
import com.skydoves.balloon.d_2
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher
import app.binding.SeriesDetailBinding
import extensions.isTrue
import app.result2.PageApiState
import selsano.view.R
import selsano.view.utils.obsalio.ObsalioEventFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.home.ui.BackPressedHandler
import app.series.SeriesDetailBindingInflater
import app.series.SeriesDetailClickListener
import app.series.SeriesDetailDelayCoroutine
import app.series.SeriesDetailFragmentData
import app.series.SeriesDetailLayoutListener
import app.result2.ErrorState
import app.result2.Idle
import showdetail.ShowDetailUiModel
import selsano.view.features.seriesdetail.presentation.SeriesDetailStateMap
import app.model2.SubmitErrorState as ErrorUiState
import uimodel.InitialUiState
import app.model2.LoadedUiState

/**
 * Dizi / belgesel detay ekranı.
 */
class SeriesDetailFragment :
    HiltBaseFragment<SeriesDetailBinding>(1) {

    /**
     * Scoped to this fragment by viewModels(), and handed to the base class through getViewModel.
     */
    private val screenViewModel: SeriesDetailViewModel by viewModels()
    override fun getViewModel(): SeriesDetailViewModel = screenViewModel
    /**
     * Kept so onDestroyView can cancel it; it is started in onViewCreated with kind 1.
     */
    @JvmField
    var stateJob: Job? = null
    @JvmField
    var eventJob: Job? = null
    @JvmField
    var shownSheet: BottomSheetDialogFragment? = null
    /**
     * Read by updateFollowButton; while it is null the notification icon is left unchanged.
     */
    @JvmField
    var seriesId: String? = null
    @JvmField
    var contentUrl: String? = null
    @JvmField
    var seriesArguments: SeriesDetailFragmentData? = null
    @JvmField
    var isSeriesLoaded = false
    @JvmField
    var scrollOffset = 0f

    /**
     * Returns null when there is no binding, so callers can tell nothing was drawn. Otherwise it
     * makes the watch button unclickable, shows the "soon" text and removes its compound
     * drawables.
     */
    fun showComingSoon(): Unit? {
        val binding = binding ?: return null
        val tvWatch = binding.tvWatch
        binding.watchButton.isClickable = false
        tvWatch.text = getString(R.string.soon)
        tvWatch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        return Unit
    }

    /**
     * Idle does nothing and an error shows its message. A loaded URL sets the watch text, the
     * click listener and the shimmer. Any other subtype throws NoWhenBranchMatchedException.
     */
    fun renderState(state: SeriesDetailStateMap) {
        when (state) {
            is InitialUiState -> Unit
            is LoadedUiState -> {
                val lastContent = state.uiModel
                val binding = binding ?: return
                val shimmer = binding.shimmerWatch
                val tvWatch = binding.tvWatch
                val watchButton = binding.watchButton
                // A null URL becomes empty and so falls through to showComingSoon at the end.
                val url = lastContent.url ?: ""
                if (url.isNotEmpty()) {
                    // The episode flag is checked first, so a model with both isEpisode and
                    // isTrailer true shows the latest-episode text.
                    if (lastContent.isEpisode) {
                        watchButton.isClickable = true
                        tvWatch.text = getString(R.string.watch_latest_episode)
                    } else if (lastContent.isTrailer) {
                        watchButton.isClickable = true
                        tvWatch.text = getString(R.string.watch_the_trailer)
                    } else {
                        // A url that has neither the episode flag nor the trailer flag shows
                        // "coming soon" and gets no click listener.
                        showComingSoon()
                        return
                    }
                    watchButton.setOnClickListener(ClickDispatcher(4, this, url))
                    // The shimmer runs only when a playable URL was found; neither "coming soon"
                    // path starts it.
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmer()
                    return
                }
                showComingSoon()
            }
            is ErrorUiState -> showErrorMessage(state.error.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Idle is ignored. A loaded model whose data is null, or a missing binding, returns without
     * drawing anything.
     */
    fun renderShowDetail(data: PageApiState) {
        when (data) {
            is Idle -> Unit
            is ShowDetailUiModel -> {
                val detail = data.data ?: return
                val binding = binding ?: return
                val show = detail.data?.series
                if (show != null) {
                    val name = show.title
                    // Only the exact contentType "TVShowContainer" picks the first code; any other
                    // value, null included, picks the second.
                    val eventCode = if (show.contentType == "TVShowContainer") "ejord" else "sedwd"
                    val url = "https://www.media-site.example/${name?.let { com.bumptech.glide.c_2.r(it) }}"
                    val event = ObsalioEventFactory.create(url, name, eventCode)
                    // Launched on a fresh IO scope, so the event send is not cancelled when the
                    // view goes away.
                    CoroutineScope(Dispatchers.IO).launch(block = com.obsalio.o0_2(url, name, eventCode, event, null))
                }
                // Launched in the view lifecycle scope, so this work is cancelled in onDestroyView
                // along with the view.
                @Suppress("UNCHECKED_CAST")
                viewLifecycleOwner.lifecycleScope.launch(block = androidx.lifecycle.y0_2(this, detail, binding, null) as suspend CoroutineScope.() -> Unit)
            }
            is ErrorState -> showErrorMessage(data.error.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Followed: hide the add button and show the follow settings with the notification state.
    fun updateFollowButton(follow: Boolean): Unit? {
        val binding = binding ?: return null
        val addButton = binding.addButton
        val followContainer = binding.followContainer
        if (follow) {
            addButton.visibility = View.GONE
            val seriesId = seriesId
            if (seriesId != null) {
                // True only if seriesId is in the view model's follow list with its flag set; an
                // id that isn't found gives ic_notification_off.
                val notificationsOn = viewModel.isFollowing(seriesId)
                this.binding?.ivImageWidget?.setBackgroundResource(
                    if (notificationsOn) R.drawable.ic_notification_on else R.drawable.ic_notification_off
                )
            }
            followContainer.visibility = View.VISIBLE
            followContainer.setOnClickListener(SeriesDetailClickListener(this, 1))
        } else {
            addButton.visibility = View.VISIBLE
            addButton.setOnClickListener(SeriesDetailClickListener(this, 2))
            followContainer.visibility = View.GONE
        }
        return Unit
    }

    /**
     * The "data" argument is cast with as?, so a parcelable of another type leaves seriesArguments
     * null and no detail load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            seriesArguments = it.getParcelable<Parcelable>("data") as? SeriesDetailFragmentData
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so this status is what the next observer sees first
        // after the view is recreated.
        viewModel.mutablePageState.update { it.copy(pageState = SeriesDetailViewModel.PageStatus.LEAVED_PAGE) }
        stateJob?.cancel()
        eventJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.pageState, y_2(this, 23))
        val callback = BackPressedHandler(this, 3)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding?.let {
            it.headerView.addOnLayoutChangeListener(SeriesDetailLayoutListener(this, it))
        }
        // Both jobs also belong to the view lifecycle scope; keeping them lets onDestroyView
        // cancel them explicitly.
        stateJob = viewLifecycleOwner.lifecycleScope.launch(block = SeriesDetailDelayCoroutine(this, null, 1))
        eventJob = viewLifecycleOwner.lifecycleScope.launch(block = SeriesDetailDelayCoroutine(this, null, 0))
        binding?.contentContainer?.setOnTouchListener(com.skydoves.balloon.d_2(this, 1))
        // The page of the series the arguments name is asked for once the view is there.
        seriesArguments?.url?.takeIf { it.isNotEmpty() }?.let { viewLifecycleOwner.lifecycleScope.launch(block = loadShowDetail(viewModel, it)) }
    }
}
