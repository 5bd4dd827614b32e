/*
 * Describes a mosque by name, address, image, distance and car and walking times, all held as
 * strings mapped by Gson.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Distance and times are strings, so comparing or sorting them needs parsing first.
 */
data class MosqueModel(
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("distance") val distance: String,
    @SerializedName("image") val image: String,
    @SerializedName("timeByCar") val timeByCar: String,
    @SerializedName("timeByWalk") val timeByWalk: String,
)
