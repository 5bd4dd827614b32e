package com.lorlemex.norlavik.namazmodule.model

import jc.c_2
import java.io.Serializable

/**
 * Serializable holds because every field is an Int or String.
 */
data class PrayModel(
    @c_2("id")
    val id: Int,
    @c_2("title") val title: String,
    @c_2("text")  val text: String,
    @c_2("transliteration") val transliteration: String,
    @c_2("translation") val translation: String,
): Serializable{
}
