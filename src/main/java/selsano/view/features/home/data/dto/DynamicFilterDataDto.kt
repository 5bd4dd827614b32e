/*
 * Carries the dynamic filter payload, which Gson reads from the camel-case widgetData key and the
 * capitalised UserMetas key.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class DynamicFilterDataDto(
    @SerializedName("widgetData")
    val widgetData: List<WidgetData>? = null,
    @SerializedName("UserMetas")
    val userMetas: List<UserMetasDto>? = null,
)
