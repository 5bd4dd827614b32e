package selsano.view.features.login.data.dto.response

import jc.c_2

/**
 * Both fields are nullable. errors may be null or empty even when hasError is true.
 */
data class SendConfirmationMailResponse (
	@c_2("hasError") val hasError : Boolean?,
	@c_2("errors") val errors : List<String>?
)
