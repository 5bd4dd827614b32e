/*
 * Pairs a nullable Boolean result flag with one nullable ResultDto.
 */
package selsano.view.features.home.data.dto

data class UserUpdateContentDataDto(
    val result: Boolean? = null,
    val data: ResultDto? = null
)
