package selsano.view.features.norvilor.presentation

import result.ApiResult
import result.Failure
import result.Success
import com.google.android.gms.auth.api.signin.internal.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import request.DynamicFilterRequest
import app.model2.ContentUiModel
import app.model2.NetworkErrorState
import app.model2.Success as UiSuccess

internal class GalvaNixDataLoader(
    private val viewModel: NorviLorViewModel,
    private val contentId: String
) {

    suspend fun load() {

        val stateFlow = viewModel.stateFlow

        // 1️⃣ Fetch data from dataSource or network
        val dynamicFilterRequestData = DynamicFilterRequest(
            contentId,
            viewModel.sortOrder,
            "NorviLorFragment",
            viewModel.responseMapper.get(),
            listOf(
                "galvanix_watch_later",
                "galvanix_progress"
            )
        )

        // A result that is not an ApiResult throws ClassCastException here.
        val result = (viewModel.dataSource.delegate as m_2).n(
            dynamicFilterRequestData,
            viewModel.effects,
            true
        ) as ApiResult

        when (result) {
            // 2️⃣ Handle error case
            is Failure -> {
                // Failure reports the same event as success, so the fragment reacts to both. Only
                // the API state tells them apart.
                stateFlow.update {
                    it.copy(
                        pageState = NorviLorViewModel.ViewEvent.GET_D_SHORTS_PLAYER_RESPONSE_RECEIVED,
                        dynamicFilterApiState = NetworkErrorState(result.error)
                    )
                }
            }

            // 3️⃣ Handle success
            is Success -> {
                val dynamicFilterList = result.data as ContentUiModel
                // Load count and item list are read on the IO dispatcher.
                viewModel.loadCount = withContext(Dispatchers.IO) { dynamicFilterList.getListLoadCount() }

                // Update list safely
                withContext(Dispatchers.IO) { dynamicFilterList.dataList() }?.let { newItems ->
                    viewModel.listStore.value.items.addAll(newItems)
                }

                // Update state in a single batch
                stateFlow.update {
                    it.copy(
                        pageState = NorviLorViewModel.ViewEvent.GET_D_SHORTS_PLAYER_RESPONSE_RECEIVED,
                        dynamicFilterApiState = UiSuccess(dynamicFilterList)
                    )
                }
            }
        }
    }
}
