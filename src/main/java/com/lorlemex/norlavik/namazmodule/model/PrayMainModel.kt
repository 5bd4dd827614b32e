package com.lorlemex.norlavik.namazmodule.model

import json.JsonName
import java.io.Serializable

/**
 * Java serialization of this object also serializes prays, so PrayModel must be Serializable too.
 */
data class PrayMainModel(
    @JsonName("id") val id: Int,
    @JsonName("description") val description: String,
    @JsonName("name") val name: String,
    @JsonName("imageUrl") val imageUrl: String,
    @JsonName("prays") val prays: MutableList<PrayModel>
) : Serializable
