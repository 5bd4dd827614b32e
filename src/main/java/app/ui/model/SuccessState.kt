/*
 * UI success state holding an optional response, printed as Success(...).
 */
package app.ui.model

//  SuccessState
data class SuccessState(val uiModel: EditProfileResponse?) : UiState() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
