/*
 * Gson model of a container mapping Id, IxName, Url, Title, Text and Description to nullable
 * strings. All of them default to null, so ContainerDTO() builds an empty one.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class ContainerDTO(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("IxName")
    val ixName: String? = null,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Description")
    val description: String? = null
)
