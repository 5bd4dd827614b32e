/*
 * Gson model of an ancestor entry; a missing key leaves its field null. Keys are case-sensitive,
 * so "IxName" and "ixName" fill separate fields.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Title, path and order have no defaults, so Kotlin callers must pass them.
 */
data class AncestorDto(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("ContentType")
    val contentType: String? = null,
    @SerializedName("IxName")
    val ixName: String? = null,
    @SerializedName("ixName")
    val ixNameUser: String? = null,
    @SerializedName("SelfPath")
    val selfPath: String? = null,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("ModifiedDate")
    val modifiedDate: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("IsPremiumContent")
    val isPremiumContent: Boolean? = null,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Path")
    val path: String?,
    @SerializedName("Order")
    val order: Int?
)
