/*
 * Plain holder for ancestor fields; every property is nullable, so callers must null-check each
 * one.
 */
package selsano.view.features.notifications.data.dto

data class AncestorDto(
    val id: String?,
    val contentType: String?,
    val title: String?,
    val path: String?,
    val ixName: String?,
    val selfPath: String?,
    val url: String?,
    val isBreadCrumb: Boolean?,
)
