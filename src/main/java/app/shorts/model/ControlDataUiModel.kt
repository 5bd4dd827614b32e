package app.shorts.model

import app.model2.PropertyUiModel
import app.model2.SelectValueUiModel

/**
 * Represents ui model of control data item.
 */
data class ControlDataUiModel(
    val ixName: String?,
    val properties: List<PropertyUiModel>?,
    val selectValues: List<SelectValueUiModel>?,
)
