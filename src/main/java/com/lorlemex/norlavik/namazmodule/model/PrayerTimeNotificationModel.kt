package com.lorlemex.norlavik.namazmodule.model

import jc.c_2
import java.time.DayOfWeek
import java.util.ArrayList

/**
 * Every field is a var and listDay is a mutable list, so equality and hash change when an instance
 * is edited.
 */
data class PrayerTimeNotificationModel(
    @c_2("timeType") var timeType: TimeTypeEnum,
    @c_2("notifcationType")var notifcationType: NotificationTypeEnum,
    @c_2("listDay")var listDay: ArrayList<DayOfWeek>,
    @c_2("earlyTime") var earlyTime:Int=0
)
{
    override fun toString(): String {
        return "PrayerTimeNotificationModel(timeType=$timeType, notifcationType=$notifcationType, listDay=$listDay, earlyTime=$earlyTime)"
    }
}
