/*
 * Holds read and write flags; each is nullable and stays null unless supplied.
 */
package selsano.view.features.seriesdetail.data.dto

data class PrivilegeDto(
    val read: Boolean? = null,
    val write: Boolean? = null
)
