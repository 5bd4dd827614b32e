package com.lorlemex.norlavik.namazmodule.model

import jc.JsonName

/**
 * Only id is required. Every other key may be missing.
 */
data class LocationModel(
    @JsonName("cityId")
    val cityId: Int?,
    @JsonName("diyanetId")
    val diyanetId: Int?,
    @JsonName("name")
    val name: String?,
    @JsonName("latitude")
    val latitude: Double?,
    @JsonName("longitude")
    val longitude: Double?,
    @JsonName("city")
    val city: String?,
    @JsonName("country")
    val country: String?,
    @JsonName("id")
    val id: Int,

    ) {
    /**
     * A missing name or city shows as "null", e.g. "null,Ankara".
     */
    override fun toString(): String {
        return "$name,$city"
    }
}
