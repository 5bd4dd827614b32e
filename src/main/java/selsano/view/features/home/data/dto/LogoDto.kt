package selsano.view.features.home.data.dto

import jc.c_2

/**
 * The url field defaults to null, so an absent logo URL must be handled by callers.
 */
data class LogoDto(
    @c_2("Url") val url: String? = null
)
