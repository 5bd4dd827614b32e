package selsano.view.features.login.data.dto.response

import jc.c_2

/**
 * data is nullable, so callers must check it before reading status or user.
 */
data class RegisterResponse (
	@c_2("data") val data : RegisterData?
)
