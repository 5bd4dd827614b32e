/*
 * Holds three nullable values, and their property names double as the JSON keys.
 */
package selsano.view.features.home.data.dto

data class MetaValueDto(
    val contentId: String? = null,
    val name: String? = null,
    val date: String? = null
)
