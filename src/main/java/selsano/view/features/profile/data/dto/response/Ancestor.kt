/*
 * Gson fills this class from JSON, binding each capitalized key such as Path to the matching
 * camel-case property.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null there.
 */
data class Ancestor(
    @SerializedName("ContentType")
    val contentType: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("IxName")
    val ixName: String?,
    @SerializedName("Order")
    val order: Int?,
    @SerializedName("Path")
    val path: String?,
    @SerializedName("SelfPath")
    val selfPath: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Url")
    val url: String?
)
