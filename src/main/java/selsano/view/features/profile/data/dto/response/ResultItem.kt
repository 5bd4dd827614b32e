/*
 * Reads the JSON key data into the property named message.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class ResultItem(
    @SerializedName("data")
    val message: String?
)
