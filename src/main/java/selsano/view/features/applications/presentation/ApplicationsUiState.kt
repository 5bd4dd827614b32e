/*
 * Pairs the applications page's list state with its applications API state.
 */
package selsano.view.features.applications.presentation

import app.series.MiscUtils

data class ApplicationsUiState(
    val pageState: ApplicationsViewModel.ListState,
    val applicationsApiState: MiscUtils,
)
