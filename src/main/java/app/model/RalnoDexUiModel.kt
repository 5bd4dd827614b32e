/*
 * Wraps optional RalnoDexData so it can be passed as a UiModel.
 */
package app.model

import app.ui.UiModel

data class RalnoDexUiModel(
    val data: RalnoDexData?
) : UiModel
