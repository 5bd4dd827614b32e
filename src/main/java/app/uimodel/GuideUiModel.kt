/*
 * Guide result exposed as a UiModel: data payload plus an optional error list.
 */
package app.uimodel

import app.ui.UiModel

data class GuideUiModel(
        val data: DataUiModel?,
        val errors: List<Any>?
): UiModel
