/*
 * Holds tag fields that are all nullable and default to null; only ixName and name are typed, as
 * String, and the rest are Any.
 */
package selsano.view.features.seriesdetail.data.dto

data class ContentTagDto(
    val breadCrumbs: Any? = null,
    val isBreadcrumbTag: Any? = null,
    val isTextTag: Any? = null,

    val ixName: String? = null,
    val name: String? = null,
    val order: Any? = null,
    val urls: Any? = null
)
