package app.ui.model

import payload.PayloadState

data class PayloadSuccess(val uiModel: UiModelPayload?) : PayloadState() {
    /**
     * Printed label is Success, so logs do not show PayloadSuccess.
     */
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
