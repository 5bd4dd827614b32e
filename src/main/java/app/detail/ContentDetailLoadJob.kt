/*
 * Loads every category of the current content item and publishes the combined, filtered result. It
 * first fetches page data for the item's path and tag and keeps a Success result as almeDor. It
 * then loads each entry of contentTypes concurrently, stores the results as contentList, filters
 * blocked items against almeDor and posts ALL_CONTENTS_RECEIVED.
 */
package app.detail

import analytics.ScreenParams
import app.model2.ItemsSuccess
import app.result.Success
import app.almedor.AlmeDorRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ContentDetailLoadJob(private val viewModel: ContentViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // The page data must arrive before the category loads start, because their filtering reads
        // almeDor.
        val ids = scope.async {
            val pageDataSource = viewModel.pageDataSource
            val args = ScreenParams(
                viewModel.contentItem?.path.orEmpty(),
                viewModel.tag
            )
            pageDataSource.fetchPageData(args)
        }
        val result = ids.await()
        // Any non-Success result clears almeDor to null.
        viewModel.almeDor = if (result is Success<*>) result.data as AlmeDorRequest? else null
        // One async load per content type; awaitAll keeps the results in contentTypes order, and a
        // failing load makes awaitAll throw.
        val deferreds = viewModel.contentTypes.mapTo(mutableListOf()) { type ->
            scope.async { viewModel.loadCategoryContents(type) }
        }
        viewModel.contentList = deferreds.awaitAll()
        val episodes = deferreds.awaitAll()
        val request = viewModel.almeDor
        // Filtering runs on Dispatchers.Default to keep it off the main thread.
        val t = withContext(Dispatchers.Default) { viewModel.filterBlockedContents(episodes, request) }
        // A null or empty filtered result leaves the page state untouched.
        if (!t.isNullOrEmpty()) {
            viewModel.stateFlow.update {
                (it as PageState).copy(
                    pageState = ContentViewModel.PageEvent.ALL_CONTENTS_RECEIVED,
                    contentDetailApiState = ItemsSuccess(t)
                )
            }
        }
    }
}
