/*
 * Loads one page of a data source's contents, chosen by the view model's detailUrl, and records
 * the result in the UI state under DATA_SOURCE_CONTENT_DETAIL_RECEIVED. Paging shares the
 * itemOffset and pageSize fields with the dynamic-filter fetch, so both advance the same counter.
 * LoadDetailBlock wraps this call as a coroutine body.
 */
package selsano.view.features.masterpage.presentation

import app.state.error.ErrorState
import app.state.error.Success
import app.core2.MultiTypeHolder
import app.model2.DataSourceContentUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.home.query.PagedQueryParams
import result.Failure
import result.Success as ApiSuccess

internal suspend fun loadDataSourceDetailSuspend(master: MasterPageViewModel) {
	master.apply {
		// dataSource.value must be a MultiTypeHolder, or the cast throws. A null detailUrl is sent
		// as an empty id rather than stopping the load, and orderType is left null.
		when (val result = (dataSource.value as MultiTypeHolder)
			.getDataSourceContent(PagedQueryParams(
				skip = itemOffset,
				top = pageSize,
				id = detailUrl ?: "",
				screenName = screenName,
				orderType = null
			),loadingFlow)) {
			is Failure -> {
				// The copy changes only pageState and dataSourceContentDetailApiState and keeps
				// every other field. The fragment's page-state collector reacts to this error by
				// showing its message.
				_uiState.update { state ->
					state.copy(
						pageState = MasterPageViewModel.MasterPageState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
						dataSourceContentDetailApiState = ErrorState(result.throwable)
					)
				}
			}
			is ApiSuccess -> {
				// itemOffset is the skip count, so it grows by top after each success and stays put
				// after a failure.
				itemOffset += pageSize
				val detailUiModel = result.data
				if ((detailUiModel as DataSourceContentUiModel?)?.contents.isNullOrEmpty())
					_uiState.update { state ->
						state.copy(
							pageState = MasterPageViewModel.MasterPageState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
							dataSourceContentDetailApiState = Success(detailUiModel)
						)
					}
				else
					_uiState.update { state ->
						state.copy(
							pageState = MasterPageViewModel.MasterPageState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
							dataSourceContentDetailApiState = Success(detailUiModel)
						)
					}
			}
			// No answer at all changes nothing.
			else -> {}
		}
	}
}

/**
 * The coroutine body MasterPageViewModel.loadContent launches while a detail URL is set.
 */
internal class LoadDetailBlock(
    private val master: MasterPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Works like LoadContentsBlock but runs the data-source fetch; the completion argument is
     * never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadDataSourceDetailSuspend(master)
}
