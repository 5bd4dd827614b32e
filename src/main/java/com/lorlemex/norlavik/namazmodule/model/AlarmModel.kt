/*
 * Holds one scheduled alarm notification as a Gson-mapped record: text, channel, trigger time in
 * milliseconds, request code and sound type.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Only message is mutable; timeType may be null and defaults to null in a constructor call.
 */
data class AlarmModel(
    @SerializedName("title") val title: String,
    @SerializedName("message") var message: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("timeInMillis") val timeInMillis: Long,
    @SerializedName("requestCode") val requestCode: Int,
    @SerializedName("soundType") val soundType: NotificationTypeEnum,
    @SerializedName("timeType") val timeType: TimeTypeEnum? = null
)
