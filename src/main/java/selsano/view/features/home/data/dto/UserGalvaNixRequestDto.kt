/*
 * Carries content ID, episode ID, last watched time and completion flag, each nullable and null by
 * default.
 */
package selsano.view.features.home.data.dto

data class UserGalvaNixRequestDto(
    val contentId: String? = null,
    val episodeId: Int? = null,
    val lastWatchedTime: Int? = null,
    val isCompleted: Boolean? = null
)
