package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * message is the only mutable field; timeType is null unless passed.
 */
data class AlarmModel(
    @c_2("title") val title: String,
    @c_2("message") var message: String,
    @c_2("channel") val channel: String,
    @c_2("timeInMillis") val timeInMillis: Long,
    @c_2("requestCode") val requestCode: Int,
    @c_2("soundType") val soundType: NotificationTypeEnum,
    @c_2("timeType") val timeType: TimeTypeEnum? = null
)
