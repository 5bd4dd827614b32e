/*
 * Fetches one page of a dynamic filter's programs from the view model's content repository and
 * writes the outcome into its UI state. The page window comes from itemOffset and pageSize.
 * LoadContentsBlock wraps this fetch as a coroutine body and ignores the scope it is given.
 */
package selsano.view.features.masterpage.presentation

import app.content.SearchCategory as PlayerConfig
import app.home.api.HomeRemoteDataSource
import app.model2.CastFilterRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.model2.ListParams
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import result.Failure
import result.Success

/**
 * Fetches one page of programs for the filter in dynamicFilterType, starting at item offset itemOffset.
 */
internal suspend fun loadContentDetailSuspend(master: MasterPageViewModel) {
	master.apply {
		// contentRepository.value is cast to HomeRemoteDataSource, so any other type throws
		// ClassCastException before a request is made. loadingFlow is passed to the call together
		// with the request.
		when (val result = (contentRepository.value as HomeRemoteDataSource)
			.getDynamicFilter(
				ListParams(
					"",
					dynamicFilterType,
					PlayerConfig.PROGRAMS,
					skip = itemOffset,
					top = pageSize,
					screenName = screenName
				)
				,loadingFlow,true
			)) {
			is Failure -> {
				// A failure leaves itemOffset unchanged, so the next loadContent call asks for the
				// same window again. The page state still moves to CONTENT_DETAIL_RECEIVED and
				// carries the throwable.
				_uiState.update { state ->
					state.copy(
						pageState = MasterPageViewModel.MasterPageState.CONTENT_DETAIL_RECEIVED,

						contentDetailApiState = NetworkErrorState(
							result.throwable
						)
					)
				}
			}
			is Success -> {
				// The offset advances only on success, so each success moves to the next window;
				// with a pageSize of 20, the offsets go 0, 20, 40.
				itemOffset += pageSize
				val detailUiModel = result.data
				if ((detailUiModel as CastFilterRequest?)?.data?.widgetData.isNullOrEmpty())
					_uiState.update { state ->
						state.copy(
							pageState = MasterPageViewModel.MasterPageState.CONTENT_DETAIL_RECEIVED,
							contentDetailApiState = UiSuccess(detailUiModel),

							)
					}
				else
					_uiState.update { state ->
						state.copy(
							pageState = MasterPageViewModel.MasterPageState.CONTENT_DETAIL_RECEIVED,
							contentDetailApiState = UiSuccess(detailUiModel),
						)
					}

			}
		}
	}
}

/**
 * The coroutine body MasterPageViewModel.loadContent launches for the filtered contents.
 */
internal class LoadContentsBlock(
    private val master: MasterPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the body only runs the fetch against the stored view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadContentDetailSuspend(master)
}
