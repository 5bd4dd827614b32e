package selsano.view.features.home.presentation

import app.model2.FetchErrorState

/**
 * Shows a failed app-menu request on the home screen as an error message.
 */
class ContentLoader(private val fragment: HomeFragment) {
    fun getContent(state: FetchErrorState) {
        fragment.showErrorMessage(state.error.message)
    }
}
