/*
 * Reacts to events from the category screen, chosen by kind. Kind 0 takes each PageState and
 * loads, refreshes or shows content. Any other kind opens the player for a clicked short card.
 * Successful detail results are turned into short cards by submitContent and appended to the
 * fragment's adapter. Handled cases return Unit; unexpected ones are logged and return null.
 */
package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.model2.ApiState
import app.state.error.ErrorState
import app.state.error.InitialState
import app.state.error.Success
import selsano.view.common.components.feature.ShortsCardViewData
import kotlinx.coroutines.launch
import logging.Logger
import app.feed.FeedAdapter
import app.lookup.HomeSection
import app.model2.ContentUiModel2
import app.model2.DataSourceContentUiModel
import app.model2.FileUiModel
import app.ui.UiModel

class ScreenActionHandler(val fragment: CategoryFragment, val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val state = input as PageState
                val status = state.allContentsApiState
                // Dispatch on the position of the request type within its enum
                val ordinal = state.pageState.ordinal
                // Because the branches are keyed on ordinal, reordering the constants of
                // pageState's enum changes which branch runs.
                when (ordinal) {
                    0 -> {
                        val viewModel = fragment.getViewModel()
                        // With items already loaded, the view model refreshes under its
                        // screenName; with an empty list it loads the first page instead.
                        if (viewModel.loadedItems.isNotEmpty()) {
                            viewModel.refreshContent(viewModel.screenName, true)
                        } else {
                            viewModel.loadContent()
                        }
                        return Unit
                    }
                    1 -> {
                        // Ordinals 1 and 3 only check that allContentsApiState is an ApiState and
                        // do nothing else with it.
                        if (status is ApiState) {
                            return Unit
                        }
                        Logger.unexpectedState()
                        return null
                    }
                    3 -> {
                        if (status is ApiState) {
                            return Unit
                        }
                        Logger.unexpectedState()
                        return null
                    }
                    2 -> {
                        val result = state.dataSourceContentDetailApiState
                        if (result is ErrorState) {
                            fragment.handleError(result.error)
                            return Unit
                        }
                        // An InitialState skips this block and returns Unit with nothing shown.
                        if (result !is InitialState) {
                            if (result !is Success) {
                                Logger.unexpectedState()
                                return null
                            }
                            val data = result.uiModel
                            // The code needs a view, a view lifecycle that is not destroyed, and
                            // non-null data. Launching in the view's lifecycleScope ties the
                            // submission to that view, so it is cancelled when the view is
                            // destroyed.
                            if (fragment.view != null && fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED && data != null) {
                                val viewLifecycleOwner = fragment.viewLifecycleOwner
                                viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.adapter?.submitContent(data)
                                }
                            }
                        }
                        return Unit
                    }
                    else -> {
                        Logger.unexpectedState()
                        return null
                    }
                }
            }
            else -> {
                val item = input as ShortsCardViewData
                val activity = fragment.requireMainActivity()
                // The card's episode opens in the shorts player; a card without one opens episode 1.
                activity.openPlayer(item.chapterNo ?: 1, item.selfPath, false)
                return Unit
            }
        }
    }
}

/** A page of the category's data source, added to the list as short cards (one per content). */
fun FeedAdapter.submitContent(data: UiModel) {
    // A model other than DataSourceContentUiModel, or one without contents, adds no items.
    val contents = (data as? DataSourceContentUiModel)?.contents.orEmpty()
    addItems(contents.map { it.toShortsCard() })
}

/**
 * Missing fields get fallbacks: a null id becomes an empty string, and a null selfPath falls back
 * to url. The image is the url of the first FileUiModel in files, or an empty string.
 */
private fun ContentUiModel2.toShortsCard() = ShortsCardViewData(
    id = id ?: "",
    url = url,
    selfPath = selfPath ?: url,
    title = title,
    imageUrl = files?.filterIsInstance<FileUiModel>()?.firstOrNull()?.url ?: "",
    chapterNo = chapterNo,
    isOriginal = isOriginal,
    parentViewType = HomeSection.GALVANIX
)
