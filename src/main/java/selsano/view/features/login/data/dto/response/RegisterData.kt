/*
 * Carries the registration reply's data object: a status, a message list, the user and a
 * new-account flag.
 */
package selsano.view.features.login.data.dto.response

import com.google.gson.annotations.SerializedName

data class RegisterData (
	@SerializedName("status") val status : String?,
	@SerializedName("result") val result : ArrayList<Result>?,
	@SerializedName("user") val user : User? ,
	@SerializedName("isNewUser") val isNewUser : Boolean?

)
