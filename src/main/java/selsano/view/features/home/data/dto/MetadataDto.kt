/*
 * Holds descriptive metadata for a content item, and only description, section and title accept
 * capitalized key variants.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class MetadataDto(
    val contentTags: List<Any?>? = null,
    val credit: String? = null,
    @SerializedName(value = "description", alternate = ["Description"]) val description: String? = null,
    val embedCode: String? = null,
    val fileShowRelatedNews: Boolean? = null,
    val from: Any? = null,
    val imageHeight: Any? = null,
    val imageWidth: Any? = null,
    @SerializedName(value = "section", alternate = ["Section"]) val section: String? = null,
    val sources: List<Any?>? = null,
    val stats: Any? = null,
    val tags: List<Any?>? = null,
    @SerializedName(value = "title", alternate = ["Title"]) val title: String? = null
)
