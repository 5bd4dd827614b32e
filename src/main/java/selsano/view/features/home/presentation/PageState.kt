/*
 * Pairs the home page's current event with the app-menu request state.
 */
package selsano.view.features.home.presentation

import app.codec.MathUtil

data class PageState(
    val pageState: HomeViewModel.HomeEvent,
    val appMenuApiState: MathUtil
)
