package selsano.view.features.home.data.dto

/**
 * Unlike the other DTOs, data has no SerializedName annotation; renaming the property changes
 * its key.
 */
data class HomePageResponseDto(
    val data:DataDto? = null
)
