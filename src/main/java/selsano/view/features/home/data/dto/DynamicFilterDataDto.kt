package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Key casing is mixed here ("widgetData" and "UserMetas"); keep each key exactly as written.
 */
data class DynamicFilterDataDto(
    @JsonName("widgetData")
    val widgetData: List<WidgetData>? = null,
    @JsonName("UserMetas")
    val userMetas: List<UserMetasDto>? = null,
)
