package selsano.view.features.login.data.dto.response

import jc.c_2

/**
 * message is nullable, so callers should supply fallback text when it is null.
 */
data class Result (
	@c_2("message") val message : String?
)
