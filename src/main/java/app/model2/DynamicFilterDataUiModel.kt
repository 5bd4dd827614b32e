/*
 * Holds nullable, untyped widget data and user metadata lists.
 */
package app.model2

import app.ui.UiModel

data class DynamicFilterDataUiModel(
    val widgetData: List<Any?>?,
    val userMetas: List<Any?>?
) : UiModel
