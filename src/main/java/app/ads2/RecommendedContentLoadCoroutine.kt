/*
 * Requests one page of the recommended data source and records the outcome in the view model's
 * page state. The query uses contentKey (empty when unset), the current itemOffset and pageSize,
 * the screen name, and newest-start-date-first order. Success and failure both move the page to
 * DATA_SOURCE_CONTENT_DETAIL_RECEIVED, which the fragment's state handler turns into appended rows
 * or an error.
 */
package app.ads2

import app.content.SortOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.core2.MultiTypeHolder
import app.ui.UiModel
import app.home.query.PagedQueryParams
import app.ads2.RemainingWatchViewModel.LoadState
import result.Failure
import result.Success
import app.state.error.ErrorState

suspend fun RemainingWatchViewModel.loadContent() {
    @Suppress("UNCHECKED_CAST")
    val pageStateFlow = pageStateFlow as MutableStateFlow<PageState>
    when (
        val action = (dataSource.value as MultiTypeHolder).getDataSourceContent(
            PagedQueryParams(
                contentKey ?: "",
                itemOffset, pageSize,
                screenName,
                SortOrder.START_DATE_NEW_TO_OLD.order
            ), loadingFlow
        )
    ) {
        is Failure -> pageStateFlow.update {
            it.copy(
                pageState = LoadState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
                dataSourceContentDetailApiState = ErrorState(action.error)
            )
        }
        is Success -> {
            // itemOffset counts items, not pages: with pageSize 20 it goes 0, 20, 40. It advances
            // only on success, so after a failure the same index is requested again.
            itemOffset += pageSize
            val detail = action.data as UiModel?
            pageStateFlow.update {
                it.copy(
                    pageState = LoadState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
                    dataSourceContentDetailApiState = app.state.error.Success(detail)
                )
            }
        }
        // No answer at all changes nothing.
        else -> {}
    }
}
