/*
 * Describes one media file, and each field accepts either a lowercase or a capitalized JSON key.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class MediaFileDto(
    @SerializedName(value = "url", alternate = ["Url"]) val url: String? = null,
    @SerializedName(value = "source", alternate = ["Source"]) val source: String? = null,
    @SerializedName(value = "status", alternate = ["Status"]) val status: String? = null
)
