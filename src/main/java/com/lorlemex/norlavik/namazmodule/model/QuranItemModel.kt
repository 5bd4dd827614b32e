package com.lorlemex.norlavik.namazmodule.model

import java.io.Serializable

import jc.c_2

/**
 * Java serialization also requires QuranItemType to be serializable; totalVerse defaults to 0.
 */
data class QuranItemModel(
    @c_2("title") val title: String,
    @c_2("desc") val desc: String,
    @c_2("id") val id: Int,
    @c_2("type") var type: QuranItemType,
    @c_2("saved") var saved: Boolean,
    @c_2("totalVerse") var totalVerse: Int = 0
) : Serializable
