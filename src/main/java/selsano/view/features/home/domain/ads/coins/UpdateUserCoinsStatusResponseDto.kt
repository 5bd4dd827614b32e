/*
 * Carries the balance from a coin status response, or null when it is missing.
 */
package selsano.view.features.home.domain.ads.coins

data class UpdateUserCoinsStatusResponseDto(
    val balance: Int? = null
)
