/*
 * Carries one string that Gson reads from the capitalized Value key.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class SelectValue(
    @SerializedName("Value")
    val value: String?
)
