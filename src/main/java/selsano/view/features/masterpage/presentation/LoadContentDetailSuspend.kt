package selsano.view.features.masterpage.presentation

import config.PlayerConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.model2.ListParams
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import result.Failure
import result.Success

/**
 * Fetches one page of programs for the filter in loadingState, starting at item offset pageIndex.
 */
internal suspend fun loadContentDetailSuspend(master: MasterPageViewModel) {
	master.apply {
		when (val result = contentRepository.value
			.getDynamicFilter(
				ListParams(
					"",
					loadingState,
					PlayerConfig.PROGRAMS,
					pageIndex = pageIndex,
					pageSize = pageSize,
					screenName = screenName
				)
				,effects,true
			)) {
			is Failure -> {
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
				// Moves by pageSize only on success, e.g. 0, 20, 40 with pageSize 20; after a
				// failure the same offset is requested again.
				pageIndex += pageSize
				val detailUiModel = result.data
				if (detailUiModel?.content?.items.isNullOrEmpty())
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
    override suspend fun invoke(scope: CoroutineScope) = loadContentDetailSuspend(master)
}
