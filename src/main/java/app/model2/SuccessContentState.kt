/*
 * Holds one nullable DataUiModel, and equality and copy consider only uiModel.
 */
package app.model2

import app.codec.MathUtil

data class SuccessContentState(
    val uiModel: DataUiModel?
): MathUtil()
