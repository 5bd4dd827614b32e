package app.feed3

import app.core2.MultiTypeHolder
import app.model2.DataSourceContentUiModel
import app.home.query.PagedQueryParams
import result.Failure
import result.Success
import app.state.error.ErrorState
import app.ui.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate

// The paging state flow under the name this loader uses.
@Suppress("UNCHECKED_CAST")
private val FeedViewModel._pagingState: MutableStateFlow<PageState>
    get() = pagingState as MutableStateFlow<PageState>

// Loads the next page of data source content and publishes the result to the paging state.
suspend fun FeedViewModel.loadContentDetails() {
    // Throws ClassCastException if the holder is another type.
    val result = (dataSource.value as MultiTypeHolder).getDataSourceContentDetail(
        PagedQueryParams(
            skip = itemOffset,
            top = pageSize,
            id = contentId.orEmpty(),
            screenName = screenName,
            orderType = orderType
        ),
        loadingFlow
    )

    when (result) {
        is Failure -> {
            // Both outcomes set the same feed state; only the API state differs.
            _pagingState.getAndUpdate { state ->
                PageState.withPageState(state, FeedViewModel.FeedState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED, ErrorState(result.error))
            }
        }
        is Success -> {
            // Advanced only on success, so a failure retries the same window; e.g. with pageSize 10
            // the offset itemOffset moves from 0 to 10.
            itemOffset += pageSize
            val uiModel = result.data as UiModel?
            val items = (uiModel as DataSourceContentUiModel?)?.contents
            items.isNullOrEmpty()
            _pagingState.getAndUpdate { state ->
                PageState.withPageState(state, FeedViewModel.FeedState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED, app.state.error.Success(uiModel))
            }
        }
        // No answer at all changes nothing.
        else -> {}
    }
}
