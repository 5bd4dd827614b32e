package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * Keys here are lowercase, unlike the PascalCase keys on the nested types.
 */
data class EditProfileData(
    @JsonName("status") val status: String?,
    @JsonName("result") val result: List<ResultItem>?
)
