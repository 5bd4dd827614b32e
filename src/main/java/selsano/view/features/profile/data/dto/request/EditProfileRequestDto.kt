/*
 * Holds the fields of a profile edit as one object that also implements NavParams. Gson writes
 * each property under the capitalised key named in its SerializedName annotation.
 */
package selsano.view.features.profile.data.dto.request

import com.google.gson.annotations.SerializedName
import navigation.NavParams

/**
 * All fields are non-null constructor parameters, so a caller must supply every value.
 */
data class EditProfileRequestDto(
    @SerializedName("Name")
    val name: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("NewPassword")
    val newPassword: String,
    @SerializedName("ConfirmPassword")
    val confirmPassword: String,
    @SerializedName("ContactPermission")
    val contactPermission: Boolean,
    @SerializedName("ProviderToken")
    val providerToken: String,
) : NavParams
