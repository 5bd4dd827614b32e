/*
 * Wraps a menu response; Gson reads its field from the key "data".
 */
package selsano.view.features.home.data.dto

data class AppMenuResponseDto(
    val data: DataDto? = null
)
