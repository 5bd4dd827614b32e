/*
 * Routes the recommended page's callbacks. One class serves as the page-state collector (kind 0)
 * and as both featured-show click handlers (other kinds), and two helpers turn a loaded page into
 * feed rows. On INITIAL the state handler starts loading. Once a detail result arrives, it appends
 * that result's rows to the adapter or passes the error to the fragment.
 */
package app.ads2

import androidx.lifecycle.lifecycleScope
import selsano.view.common.components.feature.FeaturedShowViewData
import kotlinx.coroutines.launch
import app.model2.ApiState
import app.ads2.RemainingWatchViewModel.LoadState
import app.state.error.ErrorState
import app.state.error.InitialState
import app.state.error.Success
import app.feed.FeedAdapter
import app.model2.DataSourceContentUiModel
import app.model2.FileUiModel
import app.ui.UiModel
import selsano.view.common.components.feature.FeaturedShowListViewData

/**
 * kind picks the behaviour and fixes the type p1 must have: PageState for 0, FeaturedShowViewData
 * otherwise. Any other type throws ClassCastException at the cast.
 */
class PageActionHandler(val fragment: RecommendedContentPageFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val f = fragment
                val data = p1 as PageState
                val allContentsApiState: ApiState = data.allContentsApiState
                when (data.pageState) {
                    LoadState.INITIAL -> {
                        with(f.viewModel) {
                            // When items are already pending, the screen is refreshed instead of
                            // requesting a fresh page through loadContent, which reads the current
                            // itemOffset.
                            if (pendingItems.isNotEmpty()) refreshContent(screenName, true)
                            else loadContent()
                        }
                    }
                    LoadState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED -> {
                        when (val state = data.dataSourceContentDetailApiState) {
                            is Success -> state.uiModel?.let {
                                // Submitting runs in the view lifecycle scope, so it is cancelled
                                // together with the fragment's view.
                                f.viewLifecycleOwner.lifecycleScope.launch {
                                    f.adapter?.submitList(it.toDataSourceContentData())
                                }
                            }
                            is ErrorState -> f.handleError(state.error)
                            is InitialState -> Unit
                        }
                    }
                    // the remaining page states are only expected while all contents are idle
                    else -> if (allContentsApiState != ApiState.Idle) throw NoWhenBranchMatchedException()
                }
            }
            // Both click kinds open the external player at the show's chapter and path, then run
            // the optional dismiss callback from the fragment's arguments; if args or the callback
            // is null, that second step is skipped.
            1 -> {
                val f = fragment
                val data = p1 as FeaturedShowViewData
                f.mainActivity.openPlayer(data.chapterNo, data.selfPath, internalPlayer = false)
                fragment.args?.onDismiss?.invoke()
            }
            else -> {
                val f = fragment
                val data = p1 as FeaturedShowViewData
                f.mainActivity.openPlayer(data.chapterNo, data.selfPath, internalPlayer = false)
                fragment.args?.onDismiss?.invoke()
            }
        }
    }
}

/** The recommended page's rows are added after the ones shown already. */
fun FeedAdapter.submitList(rows: List<Any?>) = addItems(rows)

/** A page of the recommended data source as one featured-show row (a show per content). */
fun UiModel.toDataSourceContentData(): List<Any?> {
    // Any other model type, or null contents, gives an empty list, which still produces one row
    // with no items.
    val contents = (this as? DataSourceContentUiModel)?.contents.orEmpty()
    // Missing fields fall back to empty strings, chapter 1, and the url for selfPath, so a content
    // without a FileUiModel gets an empty imageUrl.
    val shows = contents.map { content ->
        // A card's tap hands on its data (FeaturedShowView), which the item click (kind 1 above) reads as the show: the
        // card's data is the show, with the content as that show's data.
        FeaturedShowViewData(
            id = content.id ?: "",
            url = content.url,
            imageUrl = content.files?.filterIsInstance<FileUiModel>()?.firstOrNull()?.url ?: "",
            videoUrl = null,
            selfPath = content.selfPath ?: content.url,
            description = content.description ?: "",
            showName = content.title ?: "",
            date = content.modifiedDate ?: "",
            chapterNo = content.chapterNo ?: 1,
            isOriginal = content.isOriginal,
            tag = null,
            buttonText = null,
            hasReminder = {},
            data = content,
            parentId = content.id ?: "",
            parentContentName = content.title ?: ""
        ).let { show -> show.copy(data = show) }
    }
    // All shows go into a single list row, so each loaded page adds exactly one row to the feed.
    return listOf(FeaturedShowListViewData(items = ArrayList<Any>(shows)))
}
