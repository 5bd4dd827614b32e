/*
 * Splash page state: the latest event and configuration request outcome, with initial defaults.
 */
package selsano.view.features.splash.presentation

import app.codeless.ActionState
import app.uimodel2.ConfigEmpty

data class PageState(
    @JvmField val event: SplashViewModel.Event = SplashViewModel.Event.INITIAL,
    @JvmField val configurationApiState: ActionState = ConfigEmpty
)
