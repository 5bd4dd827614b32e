package selsano.view.features.home.data.dto

import jc.c_2

/**
 * Each field pairs a lowercase name with a capitalized alternate, and every field defaults to
 * null.
 */
data class MediaFileDto(
    @c_2(value = "url", alternate = ["Url"]) val url: String? = null,
    @c_2(value = "source", alternate = ["Source"]) val source: String? = null,
    @c_2(value = "status", alternate = ["Status"]) val status: String? = null
)
