package selsano.view.features.home.presentation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import selsano.view.R

/**
 * Opens the signed-in user's page (the profile screen) from the home header.
 */
object UserPrefsPageNavHelper {
    var navigations: UserPrefsPageNavHelper? = this

    fun openLoggedInPage(fragment: Fragment) {
        fragment.findNavController().navigate(R.id.profileFragment)
    }
}
