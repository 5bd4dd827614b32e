package selsano.view.features.home.data.dto

import jc.JsonName
import selsano.view.features.applications.data.dto.response.ControlDataDto

/**
 * Every field defaults to null, so a missing key stays null. List elements may be null too, so
 * callers must null-check both the list and its items.
 */
data class ControlDto(
    @field:JsonName("ContentViews")
    val contentViews: List<ContentViewDto?>? = null,
    @field:JsonName("DataSource")
    val dataSource: DataSourceDto? = null,
    @field:JsonName("IxName")
    val ixName: String? = null,
    @field:JsonName("Properties")
    val properties: List<PropertyDto?>? = null,
    @field:JsonName("ContentCount")
    val contentCount: Int? = null,
    @field:JsonName("Code")
    val code: String? = null,
    @field:JsonName("Controls")
    val controls: List<ControlDataDto?>? = null
)
