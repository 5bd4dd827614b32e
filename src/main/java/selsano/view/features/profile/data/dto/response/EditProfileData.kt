/*
 * Gson fills status and the result list from lower-case JSON keys, and absent keys stay null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class EditProfileData(
    @SerializedName("status") val status: String?,
    @SerializedName("result") val result: List<ResultItem>?
)
