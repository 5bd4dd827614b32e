/*
 * Describes a notification setting for one prayer time type: the notification kind, the days of
 * the week it applies to, and an earlyTime value that defaults to 0.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName
import java.time.DayOfWeek
import java.util.ArrayList

data class PrayerTimeNotificationModel(
    @SerializedName("timeType") var timeType: TimeTypeEnum,
    @SerializedName("notifcationType")var notifcationType: NotificationTypeEnum,
    @SerializedName("listDay")var listDay: ArrayList<DayOfWeek>,
    @SerializedName("earlyTime") var earlyTime:Int=0
)
{
    override fun toString(): String {
        return "PrayerTimeNotificationModel(timeType=$timeType, notifcationType=$notifcationType, listDay=$listDay, earlyTime=$earlyTime)"
    }
}
