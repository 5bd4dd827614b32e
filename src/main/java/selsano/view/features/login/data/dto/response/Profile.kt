package selsano.view.features.login.data.dto.response

import jc.c_2

/**
 * Every field is nullable, so callers must null-check each one. The key for fullName is spelled
 * "fullname", not "fullName".
 */
data class Profile (
	@c_2("files") val files : ArrayList<String>?,
	@c_2("firstName") val firstName : String?,
	@c_2("lastName") val lastName : String?,
	@c_2("fullname") val fullName : String?,
	@c_2("birthDate") val birthDate : String?,
	@c_2("addresses") val addresses : ArrayList<String>?,
	@c_2("phones") val phones : ArrayList<String>?,
	@c_2("note") val note : String?,
	@c_2("optIn") val optIn : Boolean?,
	@c_2("gender") val gender : String?,
	@c_2("interested") val interested : ArrayList<String>?,
	@c_2("education") val education : String?
)
