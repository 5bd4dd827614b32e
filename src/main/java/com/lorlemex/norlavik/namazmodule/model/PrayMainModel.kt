/*
 * Groups a list of prayers under one named, described entry, which Gson maps from JSON.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also writes the prays list, so each PrayModel in it must be
 * serializable too.
 */
data class PrayMainModel(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String,
    @SerializedName("name") val name: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("prays") val prays: MutableList<PrayModel>
) : Serializable
