/*
 * A single contract deserialized by Gson. Its text, version, link, status, type and dates are kept
 * as plain values, and any field missing from the JSON stays null.
 */
package selsano.view.features.contracts.data.dto.response

import com.google.gson.annotations.SerializedName

data class Result (
    @SerializedName("id") val id : Int?,
    @SerializedName("text") val text : String?,
    @SerializedName("version") val version : Int?,
    @SerializedName("link") val link : String?,
    @SerializedName("status") val status : String?,
    @SerializedName("contractType") val contractType : String?,
    @SerializedName("createdDate") val createdDate : String?,
    @SerializedName("updatedDate") val updatedDate : String?
)
