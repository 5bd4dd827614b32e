/*
 * Describes one attached file as Gson reads it. Each field accepts either a camel-case or a
 * capitalised JSON key, so payloads in both naming styles deserialize into the same object.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * If one JSON object holds both spellings of a key, Gson keeps whichever it reads last.
 */
data class FileDto(

    @SerializedName(value = "application", alternate = ["Application"])
    val application: String? = null,

    @SerializedName(value = "fileName", alternate = ["FileName"])
    val fileName: String? = null,

    @SerializedName(value = "id", alternate = ["Id"])
    val id: String? = null,

    @SerializedName(value = "url", alternate = ["Url"])
    val url: String? = null,

    @SerializedName(value = "metadata", alternate = ["Metadata"])
    val metadata: MetadataDto? = null,

    @SerializedName(value = "modifiedDate", alternate = ["ModifiedDate"])
    val modifiedDate: String? = null,

    @SerializedName(value = "contentType", alternate = ["ContentType"])
    val contentType: String? = null,

    @SerializedName(value = "link", alternate = ["Link"])
    val link: String? = null,

    )
