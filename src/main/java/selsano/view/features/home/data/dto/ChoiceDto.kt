/*
 * Gson model of a choice with "Id" and "Value" strings, each null when absent.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class ChoiceDto(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Value")
    val value: String? = null
)
