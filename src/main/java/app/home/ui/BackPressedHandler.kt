package app.home.ui

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import selsano.view.utils.extensions.findNavController

/**
 * The system back of a screen; [kind] picks the screen. Kind 3 (series detail) goes back to the
 * previous screen; kind 10 (the Applications tab, registered while the bottom menu shows) keeps
 * the user on the tab, as the other tabs do.
 */
class BackPressedHandler(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            3 -> fragment.findNavController().navigateUp()
            else -> Unit
        }
    }
}
