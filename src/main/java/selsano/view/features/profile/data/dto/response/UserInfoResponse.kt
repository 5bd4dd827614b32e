/*
 * Gson wrapper for the user info call: an error flag, a list of errors and the Result payload.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("hasError")
    val hasError: Boolean?,
    @SerializedName("errors")
    val errors: List<Any?>?,
    @SerializedName("result")
    val result: Result?
)
