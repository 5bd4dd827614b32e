package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * This is only a wrapper, and data is nullable, so check it before reading status.
 */
data class EditProfileResponse(
    @JsonName("data") val data: EditProfileData?
)
