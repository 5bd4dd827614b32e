/*
 * Adds or removes one content item in a user list by building ContentParams for the list type
 * chosen by classId, taking the view model's current filterState, and passing both with shouldAdd
 * to setUserContent on the repository's data source. The coroutine returns that call's result
 * unchanged.
 */
package app.feed2

import app.home.api.HomeRemoteDataSource
import app.model2.ContentParams
import app.usercontent.UserContentType
import kotlinx.coroutines.CoroutineScope

/** Adds a content item to or removes it from one of the user's lists; [classId] selects the list. */
class ContentLoaderCoroutine(
    private val viewModel: HomeViewModel,
    private val contentId: String?,
    private val contentUrl: String?,
    private val shouldAdd: Boolean,
    private val classId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Only 0 and 1 have their own branches, so every other classId, negative ones included,
        // targets the SAVED list.
        when (classId) {
            0 -> {
                val repository = viewModel.userContentRepository
                val params = ContentParams(UserContentType.FOLLOWS, contentId, contentUrl)
                // The filter state is read when the coroutine runs, not when the object is built,
                // so a filter change made before invocation is used.
                val filterState = viewModel.filterState
                // The cast throws ClassCastException if the repository's data source is not a
                // HomeRemoteDataSource.
                return (repository.dataSource as HomeRemoteDataSource).setUserContent(params, filterState, shouldAdd)
            }
            1 -> {
                val repository = viewModel.userContentRepository
                val params = ContentParams(UserContentType.REMAINING, contentId, contentUrl)
                val filterState = viewModel.filterState
                return (repository.dataSource as HomeRemoteDataSource).setUserContent(params, filterState, shouldAdd)
            }
            else -> {
                val repository = viewModel.userContentRepository
                val params = ContentParams(UserContentType.SAVED, contentId, contentUrl)
                val filterState = viewModel.filterState
                return (repository.dataSource as HomeRemoteDataSource).setUserContent(params, filterState, shouldAdd)
            }
        }
    }
}
