/*
 * Runs one of two actions chosen by kind. With 0 it refreshes content for a signed-in user or
 * loads page content otherwise; any other kind sends the fragment to login.
 */
package app.shorts

import app.home.mapper.HomeMappers
import selsano.view.features.galvanix.presentation.GalvaNixFragment

class GalvaNixCallback(
    val fragment: GalvaNixFragment,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                if (viewModel.isSignedIn) {
                    viewModel.refreshContent("GalvaNixFragment", true)
                } else {
                    viewModel.loadPageContent()
                }
            }

            else -> {
                with(HomeMappers) { fragment.navigateToLoginFromFragment() }
            }
        }
    }

}
