/*
 * Loads the cast of a series and pushes the outcome into the cast view model's ui state. The view
 * model's data source is cast to the home data source and asked for the CAST dynamic filter,
 * ordered oldest first. Both outcomes set CAST_DATA_RECEIVED, so the fragment reacts the same way
 * to success and error and only checks the inner state.
 */
package selsano.view.features.seriesdetail.presentation.cast

import app.content.CategoryType
import app.content.SortOrder
import kotlinx.coroutines.flow.update
import mapper.mapFilterType
import model.ContentUiModel
import app.model2.ListParams
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import app.home.api.HomeRemoteDataSource
import result.Failure
import result.Success

internal suspend fun loadCastData(viewModel: SeriesCastViewModel, seriesId: String) {


    // The series id travels as showUrl. A skip of 0 starts at the first item, and top caps the
    // answer at 100 entries.
    val result = (viewModel.handle.dataSource as HomeRemoteDataSource).getDynamicFilter(
        ListParams(
            showUrl = seriesId,
            dynamicFilterType = CategoryType.CAST.mapFilterType(),
            showType = null,
            publishType = viewModel.contentStatus,
            orderType = SortOrder.OLD_TO_NEW,
            seasonNumber = 0,
            skip = 0,
            screenName = CastFragment::class.java.simpleName,
            top = 100
        ),
        viewModel.loadingState,
        true
    )
    when (result) {
        is Success -> {
            // The whole state is replaced rather than copied, so nothing from the previous state
            // survives.
            viewModel.uiState.update {
                PageState(
                    SeriesCastViewModel.SeriesCastState.CAST_DATA_RECEIVED, UiSuccess(result.data as ContentUiModel)
                )
            }
        }

        is Failure -> {
            val error = result.error

            viewModel.uiState.update {
                PageState(
                    SeriesCastViewModel.SeriesCastState.CAST_DATA_RECEIVED,
                    NetworkErrorState(
                        error
                    )
                )
            }

        }
    }
}
