package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Unlike the other lists, formPage is declared with non-null elements. Every field still defaults
 * to null when its key is absent.
 */
data class DataDto(
    @field:JsonName("SuperContent")
    val superContent: SuperContentDto? = null,
    @field:JsonName("formpage")
    val formPage: List<FormPageDto>? = null,
    val programsArchive: List<ProgramsArchiveDto?>? = null,
    val seriesArchive: List<SeriesArchiveDto?>? = null,
    @field:JsonName("UserMetas")
    val userMetas: List<UserMetasDto?>? = null
)
