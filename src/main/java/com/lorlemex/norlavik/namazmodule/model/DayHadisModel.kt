package com.lorlemex.norlavik.namazmodule.model

import androidx.annotation.Keep

import jc.c_2

/**
 * dayOfYear is kept as a String, so numeric comparisons need conversion first.
 */
@Keep
data class DayHadisModel(
    @c_2("dayOfYear")
    val dayOfYear: String,
    @c_2("hadith")
    val hadith: String,
    @c_2("hadithSource")
    val hadithSource: String,
    @c_2("imageUrl")
    val imageUrl: String
)
