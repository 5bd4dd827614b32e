package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * Every field is nullable with a null default, so a partial payload still builds; null-check id
 * and url before use.
 */
data class SuperContentDto(
    @field:JsonName("Id") val id: String? = null,
    @field:JsonName("IxName") val ixName: String? = null,
    @field:JsonName("ContentType") val contentType: String? = null,
    @field:JsonName("Description") val description: String? = null,
    @field:JsonName("Title") val title: String? = null,
    @field:JsonName("Template") val template: TemplateDto? = null,
    @field:JsonName("Url") val url: String? = null,
    @field:JsonName("IsPremiumContent") val isPremiumContent: Boolean? = null,
    @field:JsonName("DataLayer") val dataLayer: DataLayerDto? = null
)
