/*
 * Runs the main activity's no-argument actions, and the index given at construction picks one.
 * MainEventHandler hands indexes 4 and 5 to its transition helper for the galvanix and home
 * switches.
 */
package app.core2

import app.pip.PipController
import java.util.concurrent.atomic.AtomicInteger
import selsano.view.R
import selsano.view.core.MainActivity

/**
 * Runs one of the main screen's no-argument actions, chosen by [index].
 */
class MainNavigationAction(
    private val activity: MainActivity,
    private val index: Int,
) : Function0<Any?> {
    /**
     * Any index above 6 navigates to the galvanix fragment without hiding the indicator or
     * switching menus, unlike index 4.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> (activity.pipController() as PipController).close()
            1 -> activity.handleClose()
            2 -> activity.handleClose()
            // Returns the new dialog with its open counter starting at zero.
            3 -> LoadingDialog(activity).also { it.openCount = AtomicInteger(0) }
            4 -> {
                activity.loadingIndicator.hide()
                activity.navController.navigate(R.id.galvanixFragment, null, null)
                activity.switchToGalvaNixMenu()
            }
            5 -> {
                activity.loadingIndicator.hide()
                activity.navController.navigate(R.id.homeFragment, null, null)
                activity.switchToHomeMenu()
            }
            6 -> activity.currentFragment()
            else -> activity.navController.navigate(R.id.galvanixFragment, null, null)
        }
}
