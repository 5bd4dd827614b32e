/*
 * Gson model of a file entry: its URL and optional section metadata.
 */
package selsano.view.features.photogallery.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilesDto(
    @SerializedName("Metadata") val metadata: MetaDataDto? = null,
    @SerializedName("Url") val url: String?
)
