/*
 * Pairs a tag name with its IxName, as Gson reads each ContentTag entry.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class ContentTag(
        @SerializedName("IxName")
    val ixName: String?,
        @SerializedName("Name")
    val name: String?
)
