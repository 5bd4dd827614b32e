package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Every field, including duration and the nested lists, may be null. Treat a null list as empty,
 * not as an error.
 */
data class FormPageDto(
    @JsonName("Description")
    val description: String? = null,
    @JsonName("Duration")
    val duration: Int? = null,
    @JsonName("Files")
    val files: List<FileDto>? = null,
    @JsonName("FormPages")
    val formPages: List<FormPagesDto>? = null,
    @JsonName("Id")
    val id: String? = null,
    @JsonName("IxName")
    val ixName: String? = null,
    @JsonName("Title")
    val title: String? = null,
    @JsonName("Url")
    val url: String? = null,
)
