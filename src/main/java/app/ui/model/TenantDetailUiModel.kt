/*
 * Holds a tenant's identifiers, name and two nullable permission flags.
 */
package app.ui.model

data class TenantDetailUiModel (val crmId: String?, val tenantId: Int?, val tenantName: String?,
                         val hasKvvkPermission: Boolean?, val hasETKPermission: Boolean?)
