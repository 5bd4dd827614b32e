/*
 * Pairs a subtitle language with its FileDto; either stays null when absent.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class SubtitleDto(
    @field:SerializedName("Language") val language: String? = null,
    @field:SerializedName("File") val file: FileDto? = null
)
