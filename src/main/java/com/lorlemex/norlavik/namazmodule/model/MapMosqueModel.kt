package com.lorlemex.norlavik.namazmodule.model

import json.JsonName

/**
 * Only id and the coordinates are non-null; every text field, imageUrl included, may be absent.
 */
data class MapMosqueModel(
    @JsonName("id") val id: Int,
    @JsonName("latitude") val latitude: Double,
    @JsonName("longitude") val longitude: Double,
    @JsonName("name") val name: String?,
    @JsonName("address") val address: String?,
    @JsonName("imageUrl") val imageUrl: String?,
    @JsonName("city") val city: String?,
    @JsonName("district") val district: String?
)
