/*
 * Gson reads the JSON "data" object into Data, which stays null when the key is absent.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class ProfileListResponse(
    @SerializedName("data") val data: Data?
)
