package selsano.view.features.applications.presentation

import api.ApiState

/**
 * Pairs the last action with the API state it produced.
 */
data class PageState(
    val pageState: ApplicationsViewModel.ExploreAction,
    val applicationsApiState: ApiState,
)
