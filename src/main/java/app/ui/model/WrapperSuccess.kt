package app.ui.model

import wrapper.WrapperState

data class WrapperSuccess(val uiModel: LocalDataStore?) : WrapperState() {
    /**
     * Printed as Success(...), which hides the WrapperSuccess type name in logs.
     */
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
