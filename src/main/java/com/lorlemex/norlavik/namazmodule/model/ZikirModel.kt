/*
 * Holds one dhikr entry as Gson reads it from JSON, with mutable fields for its target, running
 * counts and last update.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin defaults such as targetType "Ascending" and total 0 apply only to direct constructor
 * calls, so Gson may leave missing keys null. Serializable allows Java serialization of instances.
 */
data class ZikirModel(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("transliteration")
    val transliteration: String?,

    @SerializedName("translation")
    val translation: String?,

    @SerializedName("target")
    var target: Int?,

    @SerializedName("note")
    var note: String? = "",

    @SerializedName("targetType")
    var targetType: String? = "Ascending",

    @SerializedName("imageUrl")
    val imageUrl: String?,

    @SerializedName("total")
    var total: Int? = 0,

    @SerializedName("today")
    var today: String? = null,

    @SerializedName("todayCount")
    var todayCount: Int? = 0,

    @SerializedName("updateTime")
    var updateTime: String? = null

) : Serializable
