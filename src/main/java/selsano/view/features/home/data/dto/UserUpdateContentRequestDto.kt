/*
 * Request body naming a user, content id, part number and duration, each written under its
 * PascalCase key.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * PartNumber is sent as a string, while Duration is sent as a number.
 */
data class UserUpdateContentRequestDto(
    @SerializedName("UserName") val userName: String? = null,
    @SerializedName("ContentId") val contentId: String? = null,
    @SerializedName("PartNumber") val partNumber: String? = null,
    @SerializedName("Duration") val duration: Int? = null
)
