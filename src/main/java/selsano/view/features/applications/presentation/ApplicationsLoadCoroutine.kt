/*
 * Loads the applications list from the repository and writes the outcome into the view model's
 * uiState. The class wraps that load as a suspend function taking a CoroutineScope.
 */
package selsano.view.features.applications.presentation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.shorts.model.ErrorState
import app.shorts.model.Success as SuccessState
import app.shorts.model.ApplicationsRequest
import app.repository.MultiSourceRepository
import screenparams.ApplicationsParams
import result.Failure
import result.Success

internal suspend fun ApplicationsViewModel.loadApplications() {
    // The repository comes from casting savedState.value, which throws ClassCastException if it
    // holds anything else.
    when (val result = (savedState.value as MultiSourceRepository).getApplications(ApplicationsParams(), state, true)) {
        is Success -> uiState.update {
            it.copy(
                pageState = ApplicationsViewModel.ListState.GET_APPLICATIONS_RESPONSE_RECEIVED,
                applicationsApiState = SuccessState(result.data as ApplicationsRequest?)
            )
        }
        is Failure -> uiState.update {
            it.copy(
                pageState = ApplicationsViewModel.ListState.GET_APPLICATIONS_RESPONSE_RECEIVED,
                applicationsApiState = ErrorState(result.error)
            )
        }
    }
}

/** The load as a launch block, the way ApplicationsActionHandler starts it on the INITIAL state. */
class ApplicationsLoadCoroutine(private val viewModel: ApplicationsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the load runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadApplications()
}
