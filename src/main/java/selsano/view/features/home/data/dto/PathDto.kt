/*
 * Wraps a nullable FileDto list mapped from the JSON key Files.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class PathDto(
    @SerializedName("Files") val files: List<FileDto>? = null
)
