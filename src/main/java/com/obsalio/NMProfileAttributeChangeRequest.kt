package com.obsalio

import jc.a_2
import jc.c_2

/**
 * unset builds requests with a null value; set, add and remove never pass null.
 */
data class NMProfileAttributeChangeRequest<T>(
    @field:a_2 @field:c_2(
        NMProfileAttributeChangeRequest.Companion.VALUE_KEY
    ) val value: T?,
    @field:a_2 @field:c_2(
        NMProfileAttributeChangeRequest.Companion.OPERATION_KEY
    ) val operation: NMProfileOperation
) {
    companion object {
        const val VALUE_KEY = "value"
        const val OPERATION_KEY = "opr"
    }
}
