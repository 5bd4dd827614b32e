/*
 * Holds one control from a JSON response as Gson reads it, with each field bound to a capitalized
 * JSON key and nested views, properties and child controls kept as lists.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName
import selsano.view.features.applications.data.dto.response.ControlDataDto

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null, and list
 * elements are nullable so arrays with null entries still parse.
 */
data class ControlDto(
    @field:SerializedName("ContentViews")
    val contentViews: List<ContentViewDto?>? = null,
    @field:SerializedName("DataSource")
    val dataSource: DataSourceDto? = null,
    @field:SerializedName("IxName")
    val ixName: String? = null,
    @field:SerializedName("Properties")
    val properties: List<PropertyDto?>? = null,
    @field:SerializedName("ContentCount")
    val contentCount: Int? = null,
    @field:SerializedName("Code")
    val code: String? = null,
    @field:SerializedName("Controls")
    val controls: List<ControlDataDto?>? = null
)
