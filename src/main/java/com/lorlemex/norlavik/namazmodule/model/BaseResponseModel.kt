/*
 * Generic Gson-mapped response envelope: a status code, a developer message and a payload typed by
 * T.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class BaseResponseModel<T>(
        @SerializedName("status") val status: Int,
        @SerializedName("devMessage") val devMessage: String,
        @SerializedName("data") val data: T)
