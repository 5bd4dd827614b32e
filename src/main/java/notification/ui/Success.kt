/*
 * Carries an optional notifications UI model as an action state.
 */
package notification.ui

import app.codeless.ActionState

data class Success(
    val uiModel: NotificationsUiModel?
) : ActionState()
