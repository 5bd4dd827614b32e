package com.lorlemex.norlavik.namazmodule.model

import jc.c_2
import java.io.Serializable

/**
 * Implements Serializable, so every property type must stay serializable. Counters default to 0
 * and targetType to "Ascending"; properties without defaults must be passed.
 */
data class ZikirModel(

    @c_2("id")
    val id: Int?,

    @c_2("title")
    var title: String?,

    @c_2("description")
    var description: String?,

    @c_2("transliteration")
    val transliteration: String?,

    @c_2("translation")
    val translation: String?,

    @c_2("target")
    var target: Int?,

    @c_2("note")
    var note: String? = "",

    @c_2("targetType")
    var targetType: String? = "Ascending",

    @c_2("imageUrl")
    val imageUrl: String?,

    @c_2("total")
    var total: Int? = 0,

    @c_2("today")
    var today: String? = null,

    @c_2("todayCount")
    var todayCount: Int? = 0,

    @c_2("updateTime")
    var updateTime: String? = null

) : Serializable
