/*
 * Holds one profile record as Gson reads it from JSON. Each property is bound to its key by
 * @SerializedName, so the Kotlin name can differ from the key. Every property is nullable, so a
 * key missing from the response leaves that property null.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Most ids are strings, but countryId and whichPlatformId are Int. Newsletters and promotions are
 * Any?, so Gson fills them with whatever generic map, list, string, number or boolean the JSON
 * holds there.
 */
data class Result(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("tckn")
    val tckn: String?,
    @SerializedName("birthDate")
    val birthDate: String?,
    @SerializedName("countyId")
    val countyId: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("tenantDetails")
    val tenantDetails: List<TenantDetail?>?,
    @SerializedName("jobTitle")
    val jobTitle: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("genderId")
    val genderId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("referrer")
    val referrer: String?,
    @SerializedName("cityId")
    val cityId: String?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("whichPlatformId")
    val whichPlatformId: Int?,
    @SerializedName("postOfficeBox")
    val postOfficeBox: String?,
    @SerializedName("customerTypeCode")
    val customerTypeCode: String?,
    @SerializedName("newsletters")
    val newsletters: Any?,
    @SerializedName("promotions")
    val promotions: Any?,
    @SerializedName("isAllowChangePassword")
    val isAllowChangePassword: Boolean?,
    @SerializedName("isMigrated")
    val isMigrated: Boolean?
)
