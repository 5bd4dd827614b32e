/*
 * Holds the account that Gson reads from a registration reply's user key. It covers identity,
 * sign-in provider, lockout and confirmation flags, and group, role and channel lists, with
 * personal details in a nested Profile.
 */
package selsano.view.features.login.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Only the JSON key _Id fills id, so the annotation string must match that key exactly.
 */
data class User (
	@SerializedName("_Id") val id : String?,
	@SerializedName("userName") val userName : String?,
	@SerializedName("email") val email : String?,
	@SerializedName("provider") val provider : String?,
	@SerializedName("providerId") val providerId : String?,
	@SerializedName("createdDate") val createdDate : String?,
	@SerializedName("password") val password : String?,
	@SerializedName("profile") val profile : Profile?,
	@SerializedName("isLockedOut") val isLockedOut : Boolean?,
	@SerializedName("isConfirmed") val isConfirmed : Boolean?,
	@SerializedName("groups") val groups : ArrayList<String>?,
	@SerializedName("roles") val roles : ArrayList<String>?,
	@SerializedName("application") val application : String?,
	@SerializedName("savedQueries") val savedQueries : ArrayList<String>?,
	@SerializedName("channels") val channels : ArrayList<String>?
)
