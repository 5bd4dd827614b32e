/*
 * Pairs the current UI event with the contract request's result state.
 */
package selsano.view.features.contracts.presentation

import app.videoplayer.CoroutineUtils

data class PageState(
    val event: ContractsViewModel.ContractsUiState,
    val contractsApiState: CoroutineUtils,
)
