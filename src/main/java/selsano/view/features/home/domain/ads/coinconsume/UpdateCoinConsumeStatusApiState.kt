/*
 * Models an update's outcome as not yet started, a success with an optional UiModel, or a failure.
 */
package selsano.view.features.home.domain.ads.coinconsume


sealed class UpdateCoinConsumeStatusApiState {
    data object Initial : UpdateCoinConsumeStatusApiState()
    data class Success(val uiModel: UpdateCoinConsumeStatusUiModel?) : UpdateCoinConsumeStatusApiState()
    data class Error(val error: Throwable) : UpdateCoinConsumeStatusApiState()
}
