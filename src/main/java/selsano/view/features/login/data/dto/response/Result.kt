/*
 * One entry of the result list, holding one message string.
 */
package selsano.view.features.login.data.dto.response

import com.google.gson.annotations.SerializedName

data class Result (
	@SerializedName("message") val message : String?
)
