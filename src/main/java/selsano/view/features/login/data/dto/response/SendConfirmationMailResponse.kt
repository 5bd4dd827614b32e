/*
 * Confirmation-mail reply: an error flag and error strings, either possibly null.
 */
package selsano.view.features.login.data.dto.response

import com.google.gson.annotations.SerializedName

data class SendConfirmationMailResponse (
	@SerializedName("hasError") val hasError : Boolean?,
	@SerializedName("errors") val errors : List<String>?
)
