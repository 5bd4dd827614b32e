/*
 * Represents a coin status update in one of three states: not started, succeeded with a model that
 * may be null, or failed.
 */
package selsano.view.features.home.domain.ads.coins


sealed class UpdateUserCoinsStatusApiState {

    data object Initial : UpdateUserCoinsStatusApiState()

    data class Success(
        val uiModel: UpdateUserCoinsStatusUiModel?
    ) : UpdateUserCoinsStatusApiState()

    data class Error(
        val error: Throwable
    ) : UpdateUserCoinsStatusApiState()
}
