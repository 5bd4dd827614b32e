package com.lorlemex.norlavik.namazmodule.model

import jc.JsonName

/**
 * Every field is nullable, so a payload missing any key still maps.
 */
data class HadisModel(
    @JsonName("content")
    val content: String?,
    @JsonName("source")
    val source: String?,
    @JsonName("id")
    val id: Int?,
)
