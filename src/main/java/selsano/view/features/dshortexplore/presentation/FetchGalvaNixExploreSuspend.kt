package selsano.view.features.dshortexplore.presentation

import com.google.android.gms.auth.api.signin.internal.m_2
import explore.ExploreErrorState
import explore.ExploreSuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import request.ExploreRequest
import result.Failure
import result.Success

/**
 * Returns a block to launch in a coroutine. Nothing is requested until it is launched.
 */
internal fun fetchGalvaNixExplore(
    viewModel: ExploreViewModel
): suspend CoroutineScope.() -> Unit = {
    val screenState = viewModel.screenState
    val result = (viewModel.galvaNixExploreUseCase.repository as m_2).o(
        ExploreRequest(viewModel.userProvider.getUserId()),
        viewModel.loadingState,
        true
    )
    when (result) {
        is Success -> {
            // Items are built off the main thread before they are added to the page list
            val items = withContext(Dispatchers.Default) {
                // Items are mapped on the Default dispatcher.
                viewModel.toPageItems(result)
            }
            // Items are appended, so repeated fetches grow the list. A null result adds nothing,
            // but success is still reported.
            if (items != null) {
                viewModel.pageListViewData.items.addAll(items)
            }
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.PageEvent.GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED,
                    galvaNixExploreApiState = ExploreSuccessState(result.data)
                )
            }
        }
        is Failure -> {
            // Failure sets the same page event as success, so observers tell the two apart by the
            // api state type.
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.PageEvent.GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED,
                    galvaNixExploreApiState = ExploreErrorState(result.error)
                )
            }
        }
    }
}
