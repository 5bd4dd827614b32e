/*
 * Pairs a MetaKey with a MetasValueDto list, both nullable and defaulting to null.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class UserMetasDto(
    @SerializedName("MetaKey") val metaKey: String? = null,
    @SerializedName("MetaValue") val metaValue: List<MetasValueDto>? = null
)
