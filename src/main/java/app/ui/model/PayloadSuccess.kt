/*
 * Success state wrapping an optional payload, printed as Success(uiModel=...).
 */
package app.ui.model

import states.BaseState

data class PayloadSuccess(val uiModel: UiModelPayload?) : BaseState() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
