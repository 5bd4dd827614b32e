package callbacks

import app.core2.MainNavigationAction
import selsano.view.core.MainActivity
import selsano.view.utils.extensions.runWithTransition

/**
 * The main screen's callbacks the coach mark uses, chosen by [kind]: 6 gives the fragment the
 * navigation host shows now, 7 (the coach mark's action) opens the short videos the mark points at,
 * as the shorts tab of the bottom menu does.
 */
class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> activity.currentFragment()
        else -> runWithTransition(activity, true, MainNavigationAction(activity, 4))
    }
}
