/*
 * Carries the content, episode and ad ids for an ad reward request, and any of them may be null.
 */
package selsano.view.features.home.domain.ads.reward

data class UpdateAdsRewardStatusRequestDto(
    val contentId: String? = null,
    val episodeId: Int? = null,
    val adId: String? = null
)
