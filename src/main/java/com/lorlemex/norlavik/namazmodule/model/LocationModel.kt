/*
 * Gson-mapped location with names, coordinates and several ids, labelled "name,city" by toString.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, so the coordinates may be absent.
 */
data class LocationModel(
    @SerializedName("cityId")
    val cityId: Int?,
    @SerializedName("diyanetId")
    val diyanetId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("id")
    val id: Int,

    ) {
    /**
     * A null part prints as "null", for example "null,Ankara".
     */
    override fun toString(): String {
        return "$name,$city"
    }
}
