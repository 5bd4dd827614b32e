/*
 * Wraps a nullable ResultDto list, read from the lowercase JSON key data.
 */
package selsano.view.features.home.data.dto

data class UserRemainingContentResponseDto(
    val data: List<ResultDto>? = null
)
