/*
 * Describes one scheduled guide item as Gson reads it, reusing the data-layer, file and ancestor
 * types of the home feature. Every field is nullable, so callers must handle absent keys.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName
import selsano.view.features.home.data.dto.AncestorDto
import selsano.view.features.home.data.dto.DataLayerDto
import selsano.view.features.home.data.dto.FileDto

/**
 * Start and end times stay raw strings and isBroadcast is a nullable Boolean, so no time parsing,
 * ordering check or default flag is applied here.
 */
data class ItemDto(
    @SerializedName("DataLayer")
    val dataLayer: DataLayerDto? = null,
    @SerializedName("ContainerSelfPath")
    val containerSelfPath: String? = null,
    @SerializedName("EndTime")
    val endTime: String? = null,
    @SerializedName("Files")
    val files: List<FileDto>? = null,
    @SerializedName("IsBroadcast")
    val isBroadcast: Boolean? = null,
    @SerializedName("StartTime")
    val startTime: String? = null,
    @SerializedName("Tags")
    val tags: List<String>? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("IxName")
    val ixName: String? = null,
    @SerializedName("Ancestors")
    val ancestors: List<AncestorDto>? = null,
    @SerializedName("ContentId") val contentId: String? = null
)
