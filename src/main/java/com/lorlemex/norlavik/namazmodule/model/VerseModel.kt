package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * dayOfYear and imageUrl are nullable; verse and verseSource must always be given.
 */
data class VerseModel(
    @c_2("dayOfYear")
    val dayOfYear: String?,
    @c_2("verse")
    val verse: String,
    @c_2("imageUrl")
    val imageUrl: String?,
    @c_2("verseSource")
    val verseSource: String
) {
    /**
     * Joins with one space and leaves out dayOfYear and imageUrl: verse "A", source "B" gives "A
     * B".
     */
    override fun toString(): String = "$verse $verseSource"
}
