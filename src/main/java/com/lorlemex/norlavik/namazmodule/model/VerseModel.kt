/*
 * Holds a verse and its source for Gson, with an optional day-of-year and image URL.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class VerseModel(
    @SerializedName("dayOfYear")
    val dayOfYear: String?,
    @SerializedName("verse")
    val verse: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("verseSource")
    val verseSource: String
) {
    /**
     * The text is the verse, one space, then the source.
     */
    override fun toString(): String = "$verse $verseSource"
}
