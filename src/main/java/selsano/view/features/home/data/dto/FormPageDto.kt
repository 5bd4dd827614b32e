/*
 * Models a form that Gson reads from capitalised keys. Its files reuse FileDto, and its pages are
 * FormPagesDto entries that hold the questions.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Duration is an Int, so a fractional JSON number makes Gson throw.
 */
data class FormPageDto(
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Duration")
    val duration: Int? = null,
    @SerializedName("Files")
    val files: List<FileDto>? = null,
    @SerializedName("FormPages")
    val formPages: List<FormPagesDto>? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("IxName")
    val ixName: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Url")
    val url: String? = null,
)
