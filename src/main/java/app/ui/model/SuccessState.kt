package app.ui.model

import app.ui.model.UiState

//  SuccessState
data class SuccessState(val uiModel: SuccessUiModel?) : UiState() {
    /**
     * Prints as Success(...) rather than SuccessState(...), so logs show only the state.
     */
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
