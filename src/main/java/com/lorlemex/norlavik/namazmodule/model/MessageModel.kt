package com.lorlemex.norlavik.namazmodule.model

import json.JsonName

/**
 * All three fields are non-null, so content and imageUrl must be present.
 */
data class MessageModel(
    @JsonName("id") val id: Int,
    @JsonName("content") val content: String,
    @JsonName("imageUrl") val imageUrl: String
)
