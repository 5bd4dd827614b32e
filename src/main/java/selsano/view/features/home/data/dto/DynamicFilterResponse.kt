/*
 * Wraps the dynamic filter payload under the JSON data key; it is null when that key is absent.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class DynamicFilterResponse(
    @SerializedName("data")
    val data: DynamicFilterDataDto? = null,
)
