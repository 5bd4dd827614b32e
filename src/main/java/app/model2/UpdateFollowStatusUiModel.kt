/*
 * isNotificationAllowed is a var defaulting to false, so changing it alters equals and hashCode.
 */
package app.model2

import app.ui.UiModel

data class UpdateFollowStatusUiModel(val success: Boolean?, val message: String?, var isNotificationAllowed: Boolean = false): UiModel
