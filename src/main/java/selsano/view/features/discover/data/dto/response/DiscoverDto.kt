package selsano.view.features.discover.data.dto.response

import jc.c_2

/**
 * Every field may be null, including isContentPremium, so callers must choose how to treat a
 * missing premium flag. Genres and files can also be null.
 */
data class DiscoverDto(
    @field:c_2("Url") val url: String? = null,
    @field:c_2("Title") val title: String? = null,
    @field:c_2("Description") val description: String? = null,
    @field:c_2("Id") val id: String? = null,
    @field:c_2("ContentType") val contentType: String? = null,
    @field:c_2("SelfPath") val selfPath: String? = null,
    @field:c_2("Genres") val genres: ArrayList<String>? = null,
    @field:c_2("Files") val files: ArrayList<FilesDto>? = null,
    @field:c_2("DataLayer") val dataLayer: DataLayerDto? = null,
    @field:c_2("IsPremiumContent") val isContentPremium: Boolean? = null

    )
