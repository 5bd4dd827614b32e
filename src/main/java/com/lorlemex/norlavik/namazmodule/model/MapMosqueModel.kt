/*
 * Holds a mosque's map coordinates and details, which Gson maps from JSON keys of the same names.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Id and coordinates are non-null, while the text fields and image URL may be null.
 */
data class MapMosqueModel(
    @SerializedName("id") val id: Int,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("district") val district: String?
)
