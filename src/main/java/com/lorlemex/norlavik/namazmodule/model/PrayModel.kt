/*
 * Holds one prayer's title, text, transliteration and translation under the Gson keys shown, and
 * is Serializable for Java serialization.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrayModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("text")  val text: String,
    @SerializedName("transliteration") val transliteration: String,
    @SerializedName("translation") val translation: String,
): Serializable{
}
