/*
 * Carries one message's text content and image URL, which Gson maps from JSON.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class MessageModel(
    @SerializedName("id") val id: Int,
    @SerializedName("content") val content: String,
    @SerializedName("imageUrl") val imageUrl: String
)
