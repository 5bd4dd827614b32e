package selsano.view.core

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed backend call, read with Gson. Callers show only its message, which
 * is null when the body has none.
 */
data class ApiErrorModel(
    @SerializedName("message")
    val message: String? = null
)
