/*
 * Loads one page of content detail items from the remote data source and publishes the outcome
 * into the view model's state flow. Paging, filter and sort settings are read from the view model
 * into a ListParams request. A Failure writes an error state and stops. A Success is stored on the
 * view model, converted to UI models on the IO dispatcher, possibly given a trailing ad, and
 * written as the item list.
 */
package app.detail

import ads.AdPlacement
import app.codeless.BooleanUtils
import app.content.ListType
import app.content.SearchCategory
import app.home.api.HomeRemoteDataSource
import app.ml.TensorOps
import app.model2.CastFilterRequest
import app.model2.ItemsSuccess
import app.model2.ListParams
import app.model2.RefreshErrorState
import selsano.view.common.components.feature.AdViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import result.Failure
import result.Success

/**
 * Runs as a suspending block over a CoroutineScope, but the scope itself is never used.
 */
class ContentDetailLoader(
    private val isFirstPage: Boolean,
    private val viewModel: ContentViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form ContentViewModel.postUpdate launches it in; the continuation is unused. */
    constructor(
        isFirstPage: Boolean,
        viewModel: ContentViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(isFirstPage, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val stateFlow = this.viewModel.stateFlow
        val localAdNeeded: Int = this.viewModel.pageSize
        if (isFirstPage) {
            // The offset is advanced before the request, so with offset 0 and page size 20 the
            // first-page request asks from offset 20.
            this.viewModel.itemOffset += localAdNeeded
        }
        val contentfulItem: ContentfulItem? = this.viewModel.contentItem
        // PROGRAMS is chosen only when isTrue accepts the item's program flag; otherwise SERIES is
        // used.
        val category = if (BooleanUtils.isTrue(contentfulItem?.isProgram))
            SearchCategory.PROGRAMS
        else
            SearchCategory.SERIES
        val listType = if (BooleanUtils.isTrue(this.viewModel.contentItem?.isLatest))
            ListType.LATEST
        else
            ListType.ARCHIVE
        // The cast throws if the loader holds any other type, and a missing content item sends an
        // empty path.
        val result = (this.viewModel.contentLoader.value as HomeRemoteDataSource).getDynamicFilter(
            ListParams(
                contentfulItem?.path ?: "",
                TensorOps.mapFilterType(this.viewModel.categoryType),
                category,
                listType,
                this.viewModel.sortOrder,
                this.viewModel.selectedFilterId,
                this.viewModel.itemOffset,
                this.viewModel.pageSize,
                this.viewModel.tag
            ),
            this.viewModel.loadingState,
            !isFirstPage
        )
        val castFilterRequest = when (result) {
            is Failure -> {
                // Re-reads the state and retries until no other writer changed it between the read
                // and the swap, so a concurrent update is not overwritten.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(
                    ContentViewModel.PageEvent.CONTENT_DETAIL_RECEIVED,
                    RefreshErrorState(result.error)
                )))
                // Returning here leaves castFilter and hasMore as they were.
                return
            }
            is Success -> result.value as CastFilterRequest?
        }
        this.viewModel.castFilter = castFilterRequest
        val widgets = castFilterRequest?.dynamicFilterData?.widgetData ?: emptyList()
        // A page shorter than the page size is the last one
        if (widgets.size < localAdNeeded) {
            this.viewModel.hasMore = true
        }
        val items: List<ContentUiModel>? = if (castFilterRequest == null) {
            null
        } else {
            val filter = this.viewModel.contentItem
            // Conversion runs on the IO dispatcher, and load resumes on the caller's dispatcher
            // afterwards.
            withContext(Dispatchers.IO) {
                viewModel.toContentUiModels(castFilterRequest, filter)
            }
        }
        val uiItems = ArrayList(items ?: emptyList())
        // An ad is appended only when more pages remain, no refresh is in progress, the page has
        // widgets, and isFirst and needsReload are not both true.
        if (this.viewModel.hasMore && !this.viewModel.isRefreshing && (!this.viewModel.isFirst || !this.viewModel.needsReload) && !widgets.isEmpty()) {
            var adViewData: AdViewData? = null
            val filter = this.viewModel.contentItem
            if (filter != null) {
                // Setting isRefreshing makes the check above fail on later loads while it stays
                // true, so no further ad is added meanwhile.
                this.viewModel.isRefreshing = true
                val type = this.viewModel.categoryType.ancestorType
                adViewData = AdPlacement.toViewData(
                    AdPlacement.createPlacement(
                        AdPlacement.LAST,
                        filter,
                        type ?: ""
                    )
                )
            }
            if (adViewData != null) {
                uiItems.add(adViewData)
            }
        }
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, current.copy(
            ContentViewModel.PageEvent.CONTENT_DETAIL_RECEIVED,
            ItemsSuccess(uiItems)
        )))
    }
}
