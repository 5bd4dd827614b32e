/*
 * Groups the parts of a response's data block: super content, form pages, two archives and user
 * metas.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * programsArchive and seriesArchive have no SerializedName, so Gson matches them by their Kotlin
 * field names, unlike "formpage".
 */
data class DataDto(
    @field:SerializedName("SuperContent")
    val superContent: SuperContentDto? = null,
    @field:SerializedName("formpage")
    val formPage: List<FormPageDto>? = null,
    val programsArchive: List<ProgramsArchiveDto?>? = null,
    val seriesArchive: List<SeriesArchiveDto?>? = null,
    @field:SerializedName("UserMetas")
    val userMetas: List<UserMetasDto?>? = null
)
