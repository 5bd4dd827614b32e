/*
 * Contracts response envelope with an error flag, error messages and one Result; Gson leaves
 * absent fields null.
 */
package selsano.view.features.contracts.data.dto.response

import com.google.gson.annotations.SerializedName

data class ContractsResponse (
    @SerializedName("hasError") val hasError : Boolean?,
    @SerializedName("errors") val errors : ArrayList<String>?,
    @SerializedName("result") val result : Result?,
)
