/*
 * Runs a search for the current text and publishes either the error or a list of cells into state.
 * One event is chosen from contentType before the call and used for both outcomes. On success,
 * items are filtered and mapped to cells on Dispatchers.Default, and the state is then updated
 * with the result.
 */
package selsano.view.features.discover.presentation

import app.content.SearchCategory
import selsano.view.features.discover.presentation.DiscoverViewModel.DiscoverEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.data.DataRepository
import app.search.ErrorResult
import app.search.SuccessListUiModel
import result.Failure
import result.Success
import search.SearchParams
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.common.components.feature.Follow
import selsano.view.features.discover.data.dto.response.SearchResponseDto

internal suspend fun DiscoverViewModel.loadSearchResults( contentTypes: String?) {
    // A null searchText is sent as an empty query.
    val params = SearchParams(q=searchText ?: "", containerTypes =  contentTypes , screenName = screenName)
    // A delegate that is not a DataRepository throws here.
    val result = (searchSource.delegate as DataRepository).fetchSearch(params, getState(), false)
    val category = contentType
    // Any category other than PROGRAMS is reported as SEARCH_SERIES.
    val event = if (category == SearchCategory.PROGRAMS) DiscoverEvent.SEARCH_PROGRAMS else DiscoverEvent.SEARCH_SERIES
    when (result){
        is Failure -> {
            state.update {
                it.copy(
                    event = event,
                    search = ErrorResult(result.error)
                )
            }
        }

        is Success -> {
            // Items are kept only when their contentType equals the name of the tab's container
            // type.
            val contentContainerType: String = when (category) {
                SearchCategory.SERIES, SearchCategory.PROGRAMS -> contentType.getContainerType().name
            }

            // A null response or null items list gives an empty cell list, which is still
            // published as a success.
            val cells = withContext(Dispatchers.Default) {
                // Only items of the tab's container type are kept; a followed id shows as followed.
                (result.data as SearchResponseDto?)?.data?.items.orEmpty().filter { item ->
                    item.contentType == contentContainerType
                }.map { item ->
                    val poster = item.files?.firstOrNull { it.metaData?.section == "vr-poster" }?.url
                    // A missing id, title or poster becomes an empty string. In the poster URL
                    // "0x0" is replaced, so ".../0x0/a.jpg" becomes ".../300x0/a.jpg". Follow is
                    // true only for a non-null id that is in followList, and both handlers do
                    // nothing.
                    DiscoverItemViewData(
                        item.id ?: "",
                        item.title ?: "",
                        poster?.replace("0x0", "300x0") ?: "",
                        Follow(item.id?.let { filterState.followList.contains(it) } == true),
                        item.url,
                        {},
                        { _, _ -> }
                    )
                }
            }

            state.update {
                it.copy(
                    event = event,
                    search = SuccessListUiModel(cells)
                )
            }
        }
    }
}
