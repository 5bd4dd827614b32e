package selsano.view.utils.extensions

import selsano.view.core.MainActivity

/**
 * Switches between the main app and shorts: shows the loading indicator and runs action on the
 * next frame, so the indicator is drawn before the destination is built. action hides it again.
 * toShorts tells which way the switch goes.
 */
fun runWithTransition(activity: MainActivity, toShorts: Boolean, action: () -> Any?) {
    activity.loadingIndicator.show()
    activity.window.decorView.post { action() }
}
