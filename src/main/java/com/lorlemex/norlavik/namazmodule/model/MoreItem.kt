package com.lorlemex.norlavik.namazmodule.model

import json.JsonName

/**
 * Only name may be null; iconResId and text are required.
 */
data class MoreItem(
    @JsonName("iconResId") val iconResId: Int,
    @JsonName("text") val text: String,
    @JsonName("name") val name: String?
)
