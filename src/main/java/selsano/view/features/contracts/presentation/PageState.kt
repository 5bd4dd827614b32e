package selsano.view.features.contracts.presentation

import apistate.ApiState

/**
 * An immutable snapshot. Updates replace the whole object instead of changing fields.
 */
data class PageState(
    val event: ContractsViewModel.ContractsUiState,
    val contractsApiState: ApiState,
)
