/*
 * Holds an optional list of ResultDto entries, null unless supplied.
 */
package selsano.view.features.home.data.dto

data class UserDataDto(
    val result: List<ResultDto>? = null
)
