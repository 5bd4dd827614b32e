package selsano.view.features.login.data.dto.response

import jc.c_2

/**
 * The key for id is spelled "_Id", so renaming it would break the match. Every field is nullable,
 * including profile and the lockout and confirmation flags.
 */
data class User (
	@c_2("_Id") val id : String?,
	@c_2("userName") val userName : String?,
	@c_2("email") val email : String?,
	@c_2("provider") val provider : String?,
	@c_2("providerId") val providerId : String?,
	@c_2("createdDate") val createdDate : String?,
	@c_2("password") val password : String?,
	@c_2("profile") val profile : Profile?,
	@c_2("isLockedOut") val isLockedOut : Boolean?,
	@c_2("isConfirmed") val isConfirmed : Boolean?,
	@c_2("groups") val groups : ArrayList<String>?,
	@c_2("roles") val roles : ArrayList<String>?,
	@c_2("application") val application : String?,
	@c_2("savedQueries") val savedQueries : ArrayList<String>?,
	@c_2("channels") val channels : ArrayList<String>?
)
