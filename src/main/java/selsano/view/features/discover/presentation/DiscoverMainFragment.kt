/*
 * Hosts the discover screen's series and programs tabs in a view pager fed by one
 * FragmentListAdapter and labelled through TabLayoutMediator. The first page shown comes from the
 * navigation arguments. For the lifetime of the view, the screen collects the view model's state
 * flow and hands each state to the search bar. Each time the view is created, it also requests a
 * discover interstitial ad.
 */
package selsano.view.features.discover.presentation

import app.discover.FragmentListAdapter
import ads.AdCategory
import ads.AdPlacement
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.activity.addCallback
import app.fragment.base.DiscoverProgramsFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.fragment.base.HiltBaseFragment
import selsano.view.common.components.feature.CustomSearchView
import selsano.view.databinding.FragmentDiscoverMainBinding
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment
import selsano.view.utils.extensions.loadInterstitialAd
import kotlinx.coroutines.Job

class DiscoverMainFragment : HiltBaseFragment<FragmentDiscoverMainBinding>(9),
    View.OnClickListener {
    var job: Job? = null
    private val filterViewModel : DiscoverMainFragmentArgs by navArgs()
    private val screenViewModel: DiscoverViewModel by viewModels()
    override fun getViewModel(): DiscoverViewModel = screenViewModel

    /**
     * Tab titles by pager position: the mediator indexes this array with the page position, so it
     * must keep the same order as pageTabs.
     */
    private val tabs =
        arrayOf(
            DiscoverTab.SERIES,
            DiscoverTab.PROGRAMS
        )

    override fun onResume() {
        super.onResume()
        // Clears the search text on every resume, so coming back to the screen starts without a
        // query.
        binding?.let{
            it.customSearch.binding.editText.setText(null)
        }
    }

    override fun onClick(view: View?) {

    }

    /**
     * Lazy, so the page fragments are built on first use and reused if this fragment instance
     * creates its view again.
     */
    private val pageTabs = lazy {
        listOf(
            DiscoverSeriesFragment(),
            DiscoverProgramsFragment(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.tabLayout.addOnTabSelectedListener(DiscoverTabListener(binding, this))
        }
        val adapter = FragmentListAdapter(pageTabs.value, childFragmentManager, lifecycle)
        binding?.let{
            it.viewPager.adapter = adapter
        }
        // The start page is set before attach, without smooth scrolling, so the linked tab layout
        // selects the matching tab.
        binding?.let { bind->
            bind.viewPager.setCurrentItem(filterViewModel.selectedTab, false)
            // Links the tab layout to the view pager
            TabLayoutMediator(bind.tabLayout, bind.viewPager) { tab, position -> tab.text = tabs[position].title }.attach()
        }
        // An empty callback bound to the view lifecycle consumes back presses while the view is
        // started, so back does nothing on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
        collectInViewLifecycle(viewModel.stateFlow) { viewState ->
            binding?.let {
                // The cast assumes every emitted state is a PageState; any other type throws
                // ClassCastException.
                it.customSearch.setupObserver(viewState = viewState as PageState)
            }
        }

        val adUnitId = AdPlacement.adUnit(AdPlacement.INTERSTITIAL, AdCategory.DISCOVER).adUnitId
        requireActivity().loadInterstitialAd(adUnitId, mapOf("selsano_kategori" to "kesfet"))
    }

}

/**
 * A cleared search (the tab's own list is shown again) leaves the search bar without its clear and
 * cancel buttons.
 */
private fun CustomSearchView.setupObserver(viewState: PageState) {
    // Only the two clear-search events hide the buttons; any other event leaves their visibility
    // unchanged.
    if (viewState.event == DiscoverViewModel.DiscoverEvent.CLEAR_SEARCH_SERIES ||
        viewState.event == DiscoverViewModel.DiscoverEvent.CLEAR_SEARCH_PROGRAMS
    ) {
        binding.imgClean.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
    }
}
