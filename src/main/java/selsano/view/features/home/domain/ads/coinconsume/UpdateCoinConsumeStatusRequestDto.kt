/*
 * Holds an optional content id and episode id, both null by default.
 */
package selsano.view.features.home.domain.ads.coinconsume

data class UpdateCoinConsumeStatusRequestDto(
    val contentId: String? = null,
    val episodeId: Int? = null
)
