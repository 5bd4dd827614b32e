/*
 * Gson-mapped record of a hadith's text, source and id, where every field may be null.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class HadisModel(
    @SerializedName("content")
    val content: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("id")
    val id: Int?,
)
