package com.lorlemex.norlavik.namazmodule.model

import json.JsonName

/**
 * distance and both travel times are strings, so any comparison or arithmetic needs parsing first.
 */
data class MosqueModel(
    @JsonName("name") val name: String,
    @JsonName("address") val address: String,
    @JsonName("distance") val distance: String,
    @JsonName("image") val image: String,
    @JsonName("timeByCar") val timeByCar: String,
    @JsonName("timeByWalk") val timeByWalk: String,
)
