/*
 * Holds the personal details that Gson reads from the profile object nested in a user. Every
 * property is nullable, so any key missing from the JSON leaves it null.
 */
package selsano.view.features.login.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key fullname is all lowercase, so the annotation, not the property name fullName, picks
 * the key.
 */
data class Profile (
	@SerializedName("files") val files : ArrayList<String>?,
	@SerializedName("firstName") val firstName : String?,
	@SerializedName("lastName") val lastName : String?,
	@SerializedName("fullname") val fullName : String?,
	@SerializedName("birthDate") val birthDate : String?,
	@SerializedName("addresses") val addresses : ArrayList<String>?,
	@SerializedName("phones") val phones : ArrayList<String>?,
	@SerializedName("note") val note : String?,
	@SerializedName("optIn") val optIn : Boolean?,
	@SerializedName("gender") val gender : String?,
	@SerializedName("interested") val interested : ArrayList<String>?,
	@SerializedName("education") val education : String?
)
