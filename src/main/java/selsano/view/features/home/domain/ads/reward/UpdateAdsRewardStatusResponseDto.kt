/*
 * Carries the earned amount and the balance from an ad reward response, and either may be null.
 */
package selsano.view.features.home.domain.ads.reward

data class UpdateAdsRewardStatusResponseDto(
    val earned: Int? = null,
    val balance: Int? = null
)
