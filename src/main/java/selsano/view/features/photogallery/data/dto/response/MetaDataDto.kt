/*
 * Gson model of file metadata, holding only an optional section name.
 */
package selsano.view.features.photogallery.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetaDataDto(
    @SerializedName("Section") val section: String? = null,
)
