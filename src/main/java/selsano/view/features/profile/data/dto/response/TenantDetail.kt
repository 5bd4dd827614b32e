/*
 * Tenant entry that Gson maps from JSON by the given keys. Every field is nullable, so a key
 * missing from the JSON leaves that field null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

data class TenantDetail(
    @SerializedName("crmId")
    val crmId: String?,
    @SerializedName("tenantId")
    val tenantId: Int?,
    @SerializedName("tenantName")
    val tenantName: String?,
    @SerializedName("hasKvvkPermission")
    val hasKvvkPermission: Boolean?,
    @SerializedName("hasETKPermission")
    val hasETKPermission: Boolean?
)
