package selsano.view.features.splash.presentation

import api.ApiState
import configuration.ConfigurationIdle

/**
 * Both defaults are skipped by the fragment until a configuration response arrives.
 */
data class PageState(
    val event: SplashViewModel.Event = SplashViewModel.Event.INITIAL,
    val configurationApiState: ApiState = ConfigurationIdle
)
