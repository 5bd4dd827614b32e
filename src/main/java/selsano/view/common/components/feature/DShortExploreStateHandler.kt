/*
 * Turns explore-page state changes into sheet updates, and also serves as the sheet's dismiss
 * callback. With type 0 each event is a PageState, and the loading view is hidden first. When
 * episodes arrive successfully, the view model's items fill a five-column grid and are split into
 * up to three numbered range tabs with click listeners, and a scroll listener keeps the tabs in
 * step with the grid. A network error launches the error-handling coroutine instead. Any other
 * type treats the event as Unit and dismisses the sheet; the type-1 instance handed to the adapter
 * uses this path.
 */
package selsano.view.common.components.feature

import app.galvanix.feed.SeriesAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorlemex.norlavik.namazmodule.view.quran.QuranDispatchFunction
import coroutines.CoroutineLauncher
import analytics.tracking.ErrorHandlerCoroutine
import selsano.view.features.dshortexplore.presentation.ExploreViewModel.ExploreEvent
import selsano.view.features.dshortexplore.presentation.PageState
import app.model2.InitialState
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import kotlin.math.min

/**
 * Callable as a plain (Any?) -> Unit, so one class works both as a state observer (type 0) and as
 * an adapter callback (type 1); the event is cast according to type, and a mismatched event throws
 * ClassCastException.
 */
class DShortExploreStateHandler(val fragment: GalvaNixInformationBottomSheet, val type: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                val pageState = event as PageState
                // Hidden for every page state up front; only the INITIAL branch turns it back on.
                fragment.sheetBinding.loadingView.visibility = View.GONE
                when (pageState.pageState) {
                    ExploreEvent.GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED -> {

                    }
                    ExploreEvent.GET_D_SHORTS_EXPLORE_EPISODES_RECEIVED -> {
                        val galvaNixExploreApiState = pageState.galvaNixDynamicFilterApiState
                        // An InitialState episode result leaves the grid untouched, apart from the
                        // loading view already hidden above.
                        if (galvaNixExploreApiState !is InitialState) {
                            when (galvaNixExploreApiState) {
                                is UiSuccess -> {
                                    //Episodes
                                    val episodeItems = fragment.viewModel.items

                                    // Every item must be an EpisodeItemViewData or the cast
                                    // throws; the index is -1 when no item is marked current.
                                    val currentVideoIndex =
                                        episodeItems.indexOfFirst { (it as EpisodeItemViewData).isCurrentEpisode }
                                    val adapter = SeriesAdapter(
                                        episodeItems,
                                        QuranDispatchFunction(episodeItems, currentVideoIndex, fragment),
                                        DShortExploreStateHandler(fragment, 1)
                                    )

                                    fragment.sheetBinding.rvEpisodes.adapter = adapter
                                    fragment.sheetBinding.rvEpisodes.layoutManager = GridLayoutManager(
                                        fragment.sheetBinding.rootView.context, 5
                                    )


                                    val totalEpisodes = episodeItems.size
                                    val segments = arrayListOf<Pair<Int, Int>>()

                                    // Segments are 1-based inclusive ranges, and up to 30 episodes
                                    // give a single tab, e.g. 24 gives 1-24.
                                    if (totalEpisodes <= 30) {
                                        segments.add(1 to totalEpisodes)
                                    } else if (totalEpisodes <= 90) {
                                        // From 31 to 90 episodes the list is cut into blocks of
                                        // 30, with the rest in a last block: 75 gives 1-30, 31-60,
                                        // 61-75, while 45 gives 1-30, 31-45 and no third tab.
                                        var start = 1
                                        repeat(2) {
                                            val end = min(start + 29, totalEpisodes)
                                            segments.add(start to end)
                                            start = end + 1
                                            if (start > totalEpisodes) return@repeat
                                        }
                                        if (start <= totalEpisodes) {
                                            segments.add(start to totalEpisodes)
                                        }
                                    } else {
                                        // Above 90, a third of the count is truncated and rounded
                                        // up to a multiple of 10 to size the first two tabs: 100
                                        // gives 33, then 40, so the tabs are 1-40, 41-80 and
                                        // 81-100.
                                        val episodesPerSegment = totalEpisodes.toDouble() / 3
                                        var start = 1
                                        repeat(2) {
                                            val end =
                                                min(start + (episodesPerSegment.toInt() + 9) / 10 * 10 - 1, totalEpisodes)
                                            segments.add(start to end)
                                            start = end + 1
                                        }
                                        if (start <= totalEpisodes) {
                                            segments.add(start to totalEpisodes)
                                        }
                                    }

                                    // Spacing is added only when there is more than one range tab.
                                    if (totalEpisodes >30) {
                                        val spacingDecoration = EpisodeSpacingDecoration(fragment)
                                        fragment.sheetBinding.rvEpisodes.addItemDecoration(spacingDecoration)
                                    }

                                    // Assign text to tabs
                                    fragment.sheetBinding.tvFirstRange.text = segments.getOrNull(0)?.let { "${it.first}-${it.second}" }
                                    fragment.sheetBinding.tvSecondRange.text = segments.getOrNull(1)?.let { "${it.first}-${it.second}" }
                                    fragment.sheetBinding.tvThirdRange.text = segments.getOrNull(2)?.let { "${it.first}-${it.second}" }

                                    // Tabs without a segment are hidden, so 30 or fewer episodes
                                    // show only the first tab.
                                    fragment.sheetBinding.tvFirstRange.visibility =
                                        if (segments.size >= 1) View.VISIBLE else View.GONE
                                    fragment.sheetBinding.tvSecondRange.visibility =
                                        if (segments.size >= 2) View.VISIBLE else View.GONE
                                    fragment.sheetBinding.tvThirdRange.visibility =
                                        if (segments.size >= 3) View.VISIBLE else View.GONE

                                    // Set Click Listeners
                                    fragment.sheetBinding.tvFirstRange.setOnClickListener(
                                        ExploreItemClickListener(
                                            fragment,
                                            segments,
                                            0
                                        )
                                    )
                                    // Each listener gets the whole segment list plus its own tab
                                    // index, and is attached even when that tab is hidden.
                                    fragment.sheetBinding.tvSecondRange.setOnClickListener(
                                        ExploreItemClickListener(
                                            fragment,
                                            segments,
                                            1
                                        )
                                    )
                                    fragment.sheetBinding.tvThirdRange.setOnClickListener(
                                        ExploreItemClickListener(
                                            fragment,
                                            segments,
                                            2
                                        )
                                    )

                                    // Track visible range on scroll
                                    val layoutManager = GridLayoutManager(
                                        fragment.sheetBinding.rootView.context, 5
                                    )
                                    // This replaces the layout manager set above; the scroll
                                    // listener below is given this same instance, so it reads
                                    // positions from the manager the grid is actually using.
                                    fragment.sheetBinding.rvEpisodes.layoutManager = layoutManager

                                    fragment.sheetBinding.rvEpisodes.addOnScrollListener(
                                        TabHighlightScrollListener(
                                            layoutManager,
                                            segments,
                                            fragment
                                        )
                                    )

                                }
                                is NetworkErrorState -> {
                                    val networkResponseError = galvaNixExploreApiState.error
                                    // The error is dropped when the fragment is detached or its
                                    // state is already saved; otherwise it runs in the view
                                    // lifecycle scope.
                                    if (fragment.isAdded && !fragment.isStateSaved) {
                                        CoroutineLauncher.launch(
                                            fragment.viewLifecycleOwner.lifecycleScope,
                                            block = ErrorHandlerCoroutine(
                                                networkResponseError, fragment, null, 1
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // Any API state other than initial, success or network error
                                    // throws.
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                    ExploreEvent.INITIAL -> {
                        // Re-shows the loader that was hidden at the top of this branch.
                        fragment.sheetBinding.loadingView.visibility = View.VISIBLE
                    }
                    ExploreEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {

                    }
                    ExploreEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED -> {

                    }
                }
            }
            else -> {
                (event as Unit)
                // Whatever the adapter passes through this callback closes the sheet.
                fragment.dismiss()
            }
        }
    }
}
