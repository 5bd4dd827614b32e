package selsano.view.features.notifications.presentation

import state.ActionState

/**
 * Pairs the last event with the list state so that one copy updates both together.
 */
data class PageState(val event: AboutData.ExploreAction, val notificationList: ActionState)
