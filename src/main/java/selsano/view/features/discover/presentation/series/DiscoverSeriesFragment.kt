/*
 * Shows the series tab of a shared discover screen as a two-column grid, using a view model owned
 * by the parent fragment so that content type, sort and genre choices are shared across tabs.
 * onViewCreated sets the content type to SERIES, starts either a refresh or a first load, and then
 * collects the view model's state flow through an observer built on this fragment. handleCommand
 * holds back the grid until both the latest list and the archive list have succeeded at least
 * once. The genre and sort drop-downs write their choices into the view model and refresh it, and
 * onResume restores those choices. Any filter change arms a one-shot scroll to the top, which runs
 * on the next submitted list.
 */
package selsano.view.features.discover.presentation.series

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.v_2
import app.fragment.base.AdapterSpanSizeLookup
import app.fragment.base.HiltBaseFragment
import app.core2.Destination
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.databinding.FragmentDiscoverSeriesBinding
import app.discover.DiscoverAdapter
import app.discover.ItemCallbacks
import discover.series.view.DiscoverSeriesStateObserver
import regex.BinaryLambdaFunction
import javax.inject.Inject
import selsano.view.common.components.feature.ItemSpacingDecoration
import selsano.view.features.discover.presentation.DiscoverViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import app.uimodel2.ConfigurationUiModel
import selsano.view.common.components.feature.DropDownData
import app.content.ListType
import app.content.SearchCategory
import app.search.EmptyCommand
import app.search.ErrorState
import app.search.SuccessUiModel
import app.search.UiCommand

@AndroidEntryPoint
class DiscoverSeriesFragment : HiltBaseFragment<FragmentDiscoverSeriesBinding>(2) {

    @Inject lateinit var firebaseAnalyticsHelper: v_2

    // Shared with the other discover tabs through the parent fragment
    private val screenViewModel: DiscoverViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override fun getViewModel(): DiscoverViewModel = screenViewModel
    /**
     * Held as a Lazy, so a single adapter is built on the first .value and reused by every later
     * view this fragment instance creates.
     */
    val adapter = lazy { DiscoverAdapter(ItemCallbacks(DiscoverSeriesStateObserver(this, 1), BinaryLambdaFunction(this, 7))) }
    /**
     * Both flags are reset only in onViewCreated. Once both lists have arrived, every later
     * success of either list submits items at once.
     */
    private var latestLoaded = false
    private var archiveLoaded = false
    /**
     * Set by any emission of filterChanged and cleared on every resume. While it is set, the next
     * submitted list scrolls the grid back to the first item and clears it.
     */
    private var scrollToTopPending = false

    /**
     * Handles one series list state. The ListType says whether the result belongs to the
     * latest list or the archive list.
     */
    fun handleCommand(command: UiCommand, value: ListType) {
        // Errors go to handleEvent, and an empty command changes nothing, not even the loaded
        // flags.
        when (command) {
            is ErrorState -> handleEvent(command.error)
            EmptyCommand -> Unit
            is SuccessUiModel -> {
                when (value) {
                    ListType.LATEST -> latestLoaded = true
                    ListType.ARCHIVE -> archiveLoaded = true
                }
                // Items are shown only once both the latest and the archive lists have arrived
                if (latestLoaded && archiveLoaded) {
                    // A null uiModel submits nothing and leaves loading as it is, but the flag set
                    // above stays set.
                    command.uiModel?.let {
                        adapter.value.submitItems(it)
                        // Setting loading to false makes the observer in onViewCreated hide
                        // llProgress and show swpRefresh.
                        viewModel.loading.value = false
                        if (scrollToTopPending) {
                            scrollToTopPending = false
                            binding?.rvDiscover?.scrollToPosition(0)
                        }
                    }
                }
                // Runs on every success, even when the grid is still waiting for the other list.
                viewModel.setEmptyState()
            }
        }
    }

    /**
     * Fills the genre drop-down from the genre configuration, whose value is a JSON array of genre
     * names. Picking one keeps its name and index and reloads the lists for it.
     */
    suspend fun handleSeriesData(data: ConfigurationUiModel?, fragment: DiscoverSeriesFragment) {
        // If any link in the chain is null, the method returns and the genre drop-down keeps its
        // current items.
        val value = data?.data?.globalConfigurations?.value ?: return
        // Parses on the Default dispatcher. For example, ["Drama","Comedy"] gives two entries
        // whose key and label are both the genre name, and a null parse result gives an empty
        // list.
        val genres = withContext(Dispatchers.Default) {
            Gson().fromJson(value, Array<String>::class.java)?.map { DropDownData(it, it) }.orEmpty()
        }
        // The picked genre's position is stored in sortOrder, and onResume reads sortOrder to
        // reselect the genre.
        fragment.binding?.ddvGenre?.setItems(genres) { key, _, position ->
            viewModel.genreId = key as String
            viewModel.sortOrder = position as Int
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume because sibling tabs that share this view model may have
        // changed the content type.
        viewModel.setContentType(SearchCategory.SERIES)
        binding?.apply {
            if (viewModel.seriesSort.isNotEmpty()) {
                // The title comes from the sort option whose key matches seriesSort, and is an
                // empty string if no option matches.
                ddvSorting.setTitle(viewModel.sortOptions.find { it.key == viewModel.seriesSort }?.value ?: "")
                val selectedItemIndex = viewModel.sortOptions.indexOfFirst { it.key == viewModel.seriesSort }
                // indexOfFirst returns -1 when no key matches, and in that case the drop-down
                // selection is left as it was.
                if (selectedItemIndex != -1) {
                    ddvSorting.setSelectedItem(selectedItemIndex)
                }
            }
            ddvGenre.apply {
                viewModel.genreId?.let {
                    setTitle(it)
                }
                viewModel.sortOrder?.let {
                    setSelectedItem(it)
                }
            }
        }
        scrollToTopPending = false

        firebaseAnalyticsHelper.logScreenView(
            Destination.DISCOVER_EPISODE.value,
            null
        )
    }

    fun loadData() {
        // Refresh needs both checks to pass. With contentType SERIES it runs only if
        // programsInitialized is false, and with PROGRAMS only if seriesInitialized is false.
        if (!viewModel.programsInitialized || viewModel.contentType != SearchCategory.SERIES) {
            if (!viewModel.seriesInitialized || viewModel.contentType != SearchCategory.PROGRAMS) {
                viewModel.refresh()
                // The progress views are switched directly here, without going through
                // viewModel.loading.
                binding?.llProgress?.visibility = View.VISIBLE
                binding?.swpRefresh?.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setContentType(SearchCategory.SERIES)
        viewModel.screenName = "DiscoverSeriesFragment"
        // A series list that is already loaded only refreshes; otherwise a full load runs under
        // this screen name.
        if (viewModel.isSeriesLoaded) {
            viewModel.refresh()
        } else {
            viewModel.loadContent(viewModel.screenName, true)
        }
        // Reset before collecting, so a newly created view waits for both lists again.
        latestLoaded = false
        archiveLoaded = false
        collectInViewLifecycle(viewModel.stateFlow, DiscoverSeriesStateObserver(this, 0))
        binding?.apply {
            swpRefresh.setOnRefreshListener {
                // The swipe spinner is dropped at once, and loadData shows llProgress instead.
                swpRefresh.isRefreshing = false
                loadData()
            }
            rvDiscover.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy > 0 means a downward scroll, and canScrollVertically(1) being false means
                    // the end of the list is reached. Upward scrolls at the bottom never load
                    // more.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        viewModel.loadNextPageSeries(viewModel.screenName)
                    }
                }
            })
        }

        binding?.apply {
            viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                llProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                swpRefresh.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }

        binding?.apply {
            // Opening either drop-down dismisses the other's popup, so only one popup is open at a
            // time.
            ddvGenre.setOnClickListener {
                ddvSorting.popupWindow?.dismiss()
            }
            ddvSorting.setOnClickListener {
                ddvGenre.popupWindow?.dismiss()
            }
        }

        // This callback takes the key from its second parameter, while the genre callback takes it
        // from the first. seriesSort is what onResume uses to restore the title.
        binding?.ddvSorting?.setItems(viewModel.sortOptions) { _, key, _ ->
            viewModel.seriesSort = key as String
            viewModel.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterChanged.collect {
                // Only arms the flag. The scroll itself happens in handleCommand when the next
                // list is submitted.
                scrollToTopPending = true
            }
        }
        binding?.apply {
            rvDiscover.adapter = adapter.value
            val gridLayoutManager = GridLayoutManager(rvDiscover.context, 2)
            gridLayoutManager.spanSizeLookup = AdapterSpanSizeLookup(rvDiscover, 1)
            rvDiscover.layoutManager = gridLayoutManager
            // The decoration is added only when none is present, so spacing does not stack if this
            // setup runs again on the same RecyclerView.
            if (rvDiscover.itemDecorationCount == 0) {
                rvDiscover.addItemDecoration(
                    ItemSpacingDecoration(rvDiscover.context)
                )
            }
        }
    }
}
