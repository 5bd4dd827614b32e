package selsano.view.features.applications.presentation

import kotlinx.coroutines.flow.update
import app.shorts.model.ErrorState
import app.shorts.model.SuccessState
import screenparams.ApplicationsParams
import result.Failure
import result.Success

/**
 * Success and failure both set GET_APPLICATIONS_RESPONSE_RECEIVED. Observers tell the outcome
 * apart only by applicationsApiState.
 */
internal suspend fun ApplicationsViewModel.loadApplications() {
    when (val result = repository.dataSource.getApplications(ApplicationsParams(), dispatcher, true)) {
        is Success -> uiState.update {
            it.copy(
                pageState = ApplicationsViewModel.ExploreAction.GET_APPLICATIONS_RESPONSE_RECEIVED,
                applicationsApiState = SuccessState(result.data)
            )
        }
        is Failure -> uiState.update {
            it.copy(
                pageState = ApplicationsViewModel.ExploreAction.GET_APPLICATIONS_RESPONSE_RECEIVED,
                applicationsApiState = ErrorState(result.error)
            )
        }
    }
}
