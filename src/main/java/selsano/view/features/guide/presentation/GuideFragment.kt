/*
 * Shows the guide screen and drives it from the view model's page state. The collector on
 * pageStateMutable hides the content while loading and shows it once loaded. It also opens the
 * video or series-detail destinations, and finishes the activity on error. Setup runs in order:
 * onAttach sets the analytics helper, onCreate reads the "data" argument, and onViewCreated starts
 * three collectors on the view lifecycle. Back presses are swallowed while the view exists,
 * onDestroyView marks the page as left, and onResume logs a screen view.
 */
package selsano.view.features.guide.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.v_2
import app.binding.GuideBinding
import app.core2.BaseFragment2
import app.core2.Destination
import dagger.hilt.android.AndroidEntryPoint
import guide.GuideFragmentData
import guide.GuideViewModel
import javax.inject.Inject
import selsano.view.R
import selsano.view.utils.extensions.findNavController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.series.SeriesDetailFragmentData
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.core2.ApplicationComponent
import guide.GuideDataCollector
import guide.GuideFetchAction
import he.GeneratedComponentHolder

@AndroidEntryPoint
class GuideFragment : BaseFragment2<GuideBinding>(GuideBinding::inflate) {

    private val guideViewModel: GuideViewModel by viewModels()
    private var dataArgument: GuideFragmentData? = null
    @Inject
    lateinit var firebaseAnalyticsHelper: v_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "data" key, or a value of another type, leaves dataArgument null because
            // of the safe cast.
            dataArgument = it.getParcelable<Parcelable>("data") as? GuideFragmentData
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle scope stops when the view is destroyed, so handlers do
        // not touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // INITIAL starts the fetch in a child coroutine of this collector, so states keep
            // being handled while it runs.
            guideViewModel.pageStateMutable.collect { pageState ->
                when (pageState.event) {
                    // The first state starts the guide's load.
                    GuideViewModel.GuideEvent.INITIAL -> launch { GuideFetchAction(guideViewModel, this).fetch() }
                    GuideViewModel.GuideEvent.PAGE_LOADING -> {
                        // If binding is already null, the apply block is skipped and nothing
                        // fails.
                        binding?.apply {
                            guideContent.visibility = View.GONE
                            guideTitle.visibility = View.GONE
                            closeButton.visibility = View.GONE
                        }
                    }
                    GuideViewModel.GuideEvent.OPEN_VIDEO_SCREEN -> {
                        val bundle = Bundle().apply {
                            putParcelable("data", pageState.guideFragmentData)
                        }
                        // The state's guideFragmentData is forwarded under the same "data" key,
                        // even when it is null.
                        this@GuideFragment.findNavController().navigate(R.id.guideVideoFragment, bundle)
                    }
                    GuideViewModel.GuideEvent.OPEN_TOPIC_SCREEN -> {
                        // With data, views are shown before navigating. Without data, they are
                        // only shown.
                        pageState.guideFragmentData?.let {
                            showViews(this@GuideFragment)
                            // A null url throws here.
                            navigateToSeriesDetail(this@GuideFragment, it.url!!)
                        } ?: run {
                            showViews(this@GuideFragment)
                        }
                    }
                    // Set by onDestroyView, and it needs no UI work.
                    GuideViewModel.GuideEvent.LEAVED_PAGE -> {}
                    GuideViewModel.GuideEvent.PAGE_LOADED -> {
                        showViews(this@GuideFragment)
                    }
                    GuideViewModel.GuideEvent.PAGE_ERROR -> {
                        // Finishes the whole activity, not just this destination.
                        activity?.finish()
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { guideViewModel.dayListFlow.collect(GuideDataCollector(this@GuideFragment, 0)) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both branches are empty, so share states are collected with no visible effect.
            guideViewModel.shareEventState.collect { pageState ->
                when (pageState.event) {
                    GuideViewModel.ShareEvent.SHARE_LOADING -> {}
                    else -> {}
                }
            }
        }
        binding?.apply {
            closeButton.setOnClickListener {
                activity?.finish()
            }
        }
        val callback = backPressedGuide()
        // Tied to viewLifecycleOwner, the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tell the view model that the user has left the guide page.
        getViewModel().pageStateMutable.update { it.copy(event = GuideViewModel.GuideEvent.LEAVED_PAGE) }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen again on every resume, not only the first time.
        firebaseAnalyticsHelper.logScreenView(Destination.GUIDE.value, null)
    }

    /**
     * Each call returns a new enabled callback; its empty handler consumes the back press.
     */
    fun backPressedGuide() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When back press is pressed - OFF.

        }
    }

    /** The Hilt part of this fragment (no Hilt plugin runs here): analytics at attach, view model from the activity's Hilt factory. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the application or its component is not of the cast type.
        // It runs before onResume reads the helper.
        firebaseAnalyticsHelper = ((requireActivity().application as GeneratedComponentHolder).generatedComponent() as ApplicationComponent).provideRoomAnalytics()
    }

    /**
     * Makes `by viewModels()` build GuideViewModel through the activity's factory. requireActivity
     * throws if the fragment is not attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun getViewModel(): GuideViewModel {
        return guideViewModel
    }

    /**
     * The full package path is needed because an unqualified call would resolve to this member and
     * call itself.
     */
    companion object {
        /** For the Java click handlers (GuideFragmentHandler kinds 1 and 3+). */
        @JvmStatic
        fun navigateToSeriesDetail(guideFragment: GuideFragment, url: String) =
            selsano.view.features.guide.presentation.navigateToSeriesDetail(guideFragment, url)
    }

}

/**
 * Reverses the hiding done for PAGE_LOADING, and does nothing when binding is null.
 */
private fun showViews(guideFragment: GuideFragment) {
    guideFragment.binding?.apply {
        guideContent.visibility = View.VISIBLE
        guideTitle.visibility = View.VISIBLE
        closeButton.visibility = View.VISIBLE
    }
}

/**
 * The series screen receives the url with fromVideoPlayerScreen set to false.
 */
private fun navigateToSeriesDetail(guideFragment: GuideFragment,url: String) {
    val bundle = Bundle().apply {
        putParcelable("data", SeriesDetailFragmentData(url, fromVideoPlayerScreen = false))
    }
    guideFragment.findNavController().navigate(R.id.seriesDetailFragment, bundle)
}
