package selsano.view.features.guide.data.dto.response

import jc.c_2
import selsano.view.features.home.data.dto.AncestorDto
import selsano.view.features.home.data.dto.DataLayerDto
import selsano.view.features.home.data.dto.FileDto

/**
 * Every field defaults to null, so partial items construct. StartTime and EndTime stay unparsed
 * strings, and isBroadcast can be true, false or null.
 */
data class ItemDto(
    @c_2("DataLayer")
    val dataLayer: DataLayerDto? = null,
    @c_2("ContainerSelfPath")
    val containerSelfPath: String? = null,
    @c_2("EndTime")
    val endTime: String? = null,
    @c_2("Files")
    val files: List<FileDto>? = null,
    @c_2("IsBroadcast")
    val isBroadcast: Boolean? = null,
    @c_2("StartTime")
    val startTime: String? = null,
    @c_2("Tags")
    val tags: List<String>? = null,
    @c_2("Title")
    val title: String? = null,
    @c_2("Url")
    val url: String? = null,
    @c_2("IxName")
    val ixName: String? = null,
    @c_2("Ancestors")
    val ancestors: List<AncestorDto>? = null,
    @c_2("ContentId") val contentId: String? = null
)
