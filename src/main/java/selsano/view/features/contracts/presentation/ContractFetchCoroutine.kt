/*
 * Loads one contract through the view model's repository and publishes the outcome as a PageState
 * in the view model's uiState. The extension launches the suspend function in viewModelScope, so
 * the work ends when the view model is cleared. The suspend function builds the request, awaits
 * the repository, and maps Failure or Success to a CONTRACT_RESPONSE_RECEIVED state that the
 * fragment's collector reacts to.
 */
package selsano.view.features.contracts.presentation

import result.Failure
import result.Success
import selsano.view.features.contracts.data.dto.request.ContractRequestDto
import selsano.view.features.contracts.presentation.ContractsViewModel.ContractsUiState
import app.repository.MultiSourceRepository
import app.error2.ContractsUiModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Called by ContractsFragment: loads the contract in the view model's scope.
 */
fun ContractsViewModel.fetchContract(contractId: Int) = viewModelScope.launch {
    fetchContract(this@fetchContract, contractId)
}

internal suspend fun fetchContract(viewModel: ContractsViewModel, contractId: Int) {
    val stateMutable = viewModel.uiState
    val requestDto = ContractRequestDto(contractId, "ContractsFragment")
    // The cast throws ClassCastException inside the coroutine if valueHolder holds anything other
    // than a MultiSourceRepository.
    val res = (viewModel.valueHolder.value as MultiSourceRepository)
        .getContract(requestDto, viewModel.state, true)
    when (res) {
        is Failure -> {
            // The loop retries until compareAndSet wins; the new state does not depend on prev, so
            // it simply replaces whatever state was current.
            while (true) {
                val prev = stateMutable.value
                val newState = PageState(ContractsUiState.CONTRACT_RESPONSE_RECEIVED, app.error2.Failure(res.error))
                if (stateMutable.compareAndSet(prev, newState)) break
            }
        }
        is Success -> {
            while (true) {
                val prev = stateMutable.value
                val newState = PageState(
                    ContractsUiState.CONTRACT_RESPONSE_RECEIVED,
                    ContractsSuccess(res.data as ContractsUiModel),
                )
                if (stateMutable.compareAndSet(prev, newState)) break
            }
        }
    }
}
