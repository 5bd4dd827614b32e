/*
 * Represents an ad reward update in one of three states: not started, succeeded with a model that
 * may be null, or failed.
 */
package selsano.view.features.home.domain.ads.reward


sealed class UpdateAdsRewardStatusApiState {

    data object Initial : UpdateAdsRewardStatusApiState()

    data class Success(
        val uiModel: UpdateAdsRewardStatusUiModel?
    ) : UpdateAdsRewardStatusApiState()

    data class Error(
        val error: Throwable
    ) : UpdateAdsRewardStatusApiState()
}
