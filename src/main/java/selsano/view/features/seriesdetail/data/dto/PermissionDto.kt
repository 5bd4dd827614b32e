/*
 * Pairs a required name with an optional PrivilegeDto, which is null by default.
 */
package selsano.view.features.seriesdetail.data.dto

data class PermissionDto(
    val name: String,
    val privilege: PrivilegeDto? = null
)
