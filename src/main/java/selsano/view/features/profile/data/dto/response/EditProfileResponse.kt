/*
 * Gson reads the JSON "data" object into an EditProfileData, which stays null when absent.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class EditProfileResponse(
    @SerializedName("data") val data: EditProfileData?
)
