/*
 * Pairs one profile attribute value with an NMProfileOperation. The Gson annotations store the two
 * fields under the JSON keys "value" and "opr".
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NMProfileAttributeChangeRequest<T>(
    @field:Expose @field:SerializedName(
        NMProfileAttributeChangeRequest.Companion.VALUE_KEY
    ) val value: T?,
    @field:Expose @field:SerializedName(
        NMProfileAttributeChangeRequest.Companion.OPERATION_KEY
    ) val operation: NMProfileOperation
) {
    companion object {
        const val VALUE_KEY = "value"
        const val OPERATION_KEY = "opr"
    }
}
