package selsano.view.features.login.data.dto.response

import jc.c_2

/**
 * All fields are nullable. result is a list, so it may hold several messages.
 */
data class RegisterData (
	@c_2("status") val status : String?,
	@c_2("result") val result : ArrayList<Result>?,
	@c_2("user") val user : User? ,
	@c_2("isNewUser") val isNewUser : Boolean?

)
