package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Each field names a lowercase key with a capitalized alternate, unlike the other DTOs here. Keep
 * both spellings on any rename. All fields default to null.
 */
data class FileDto(

    @JsonName(value = "application", alternate = ["Application"])
    val application: String? = null,

    @JsonName(value = "fileName", alternate = ["FileName"])
    val fileName: String? = null,

    @JsonName(value = "id", alternate = ["Id"])
    val id: String? = null,

    @JsonName(value = "url", alternate = ["Url"])
    val url: String? = null,

    @JsonName(value = "metadata", alternate = ["Metadata"])
    val metadata: MetadataDto? = null,

    @JsonName(value = "modifiedDate", alternate = ["ModifiedDate"])
    val modifiedDate: String? = null,

    @JsonName(value = "contentType", alternate = ["ContentType"])
    val contentType: String? = null,

    @JsonName(value = "link", alternate = ["Link"])
    val link: String? = null,

    )
