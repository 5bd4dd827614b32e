/*
 * Describes one content item as Gson reads it from PascalCase JSON keys: identifiers, type, text,
 * a nested TemplateDto layout, a URL, a premium flag and a DataLayerDto. Every field is nullable
 * and defaults to null.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class SuperContentDto(
    @field:SerializedName("Id") val id: String? = null,
    @field:SerializedName("IxName") val ixName: String? = null,
    @field:SerializedName("ContentType") val contentType: String? = null,
    @field:SerializedName("Description") val description: String? = null,
    @field:SerializedName("Title") val title: String? = null,
    @field:SerializedName("Template") val template: TemplateDto? = null,
    @field:SerializedName("Url") val url: String? = null,
    @field:SerializedName("IsPremiumContent") val isPremiumContent: Boolean? = null,
    @field:SerializedName("DataLayer") val dataLayer: DataLayerDto? = null
)
