package selsano.view.features.profile.data.dto.response

import json.JsonName

/**
 * Every field is nullable, so any key may be absent.
 */
data class TenantDetail(
    @JsonName("crmId")
    val crmId: String?,
    @JsonName("tenantId")
    val tenantId: Int?,
    @JsonName("tenantName")
    val tenantName: String?,
    @JsonName("hasKvvkPermission")
    val hasKvvkPermission: Boolean?,
    @JsonName("hasETKPermission")
    val hasETKPermission: Boolean?
)
