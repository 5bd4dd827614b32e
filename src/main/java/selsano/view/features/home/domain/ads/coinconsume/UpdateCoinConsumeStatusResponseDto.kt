/*
 * Holds the optional earned and balance counts from a status update.
 */
package selsano.view.features.home.domain.ads.coinconsume

data class UpdateCoinConsumeStatusResponseDto(
    val earned: Int? = null,
    val balance: Int? = null
)
