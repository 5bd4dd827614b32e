/*
 * Top-level registration reply, with its details nested under the data key.
 */
package selsano.view.features.login.data.dto.response

import com.google.gson.annotations.SerializedName

data class RegisterResponse (
	@SerializedName("data") val data : RegisterData?
)
