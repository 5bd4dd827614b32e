/*
 * Bottom sheet that schedules a reminder for one religious day, either two days or one day before
 * it. The OK button passes the day's gregorianDate to getTime, which turns it into noon on the
 * chosen earlier day. It then hands an AlarmModel to scheduleNotification, calls the caller's
 * listener and closes. The day and the callback come only from the constructor. A sheet the system
 * rebuilds from saved state gets the empty default model instead, which is why onCreate dismisses
 * it.
 */
package com.lorlemex.norlavik.namazmodule.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.DialogCalendarNotificationBinding
import com.lorlemex.norlavik.namazmodule.model.AlarmModel
import com.lorlemex.norlavik.namazmodule.model.CalendarModel
import com.lorlemex.norlavik.namazmodule.model.NotificationTypeEnum
import com.lorlemex.norlavik.namazmodule.view.base.scheduleNotification
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar

class CalendarNotificationBottomSheet(
    val calendarModel: CalendarModel = CalendarModel(0, 0, "", 0, 0, "", 0, "", "", ""),
    val listener: () -> Unit = {},
) : Hilt_CalendarNotificationBottomSheet() {

    private lateinit var binding: DialogCalendarNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its day and callback were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCalendarNotificationBinding.inflate(inflater)
        // Tapping outside the sheet does not close it; only the close icon or the OK button does.
        dialog?.setCanceledOnTouchOutside(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        binding.okeyButton.setOnClickListener {
            // Checked: reminder two days early, with the date in the text. Otherwise: one day
            // early, with gregorianDay in the text. Both branches use the hash of the date string
            // as the request code, so each day gets one request code whichever option is picked.
            if (binding.twoDaysBefore.isChecked) {
                val name = getString(R.string.reminder)
                val notificationText = calendarModel.religiousDayName + "  " + calendarModel.gregorianDate
                getTime(calendarModel.gregorianDate, -2)?.let {
                    val currentDate = LocalDate.now()
                    val notificationDate = LocalDate.parse(calendarModel.gregorianDate)
                    // Compares the day itself with today, not the reminder time, so a day that is
                    // today or tomorrow still schedules a reminder whose time has already passed.
                    // The one-day branch makes no such check.
                    if (notificationDate.isAfter(currentDate) || notificationDate == currentDate) {
                        requireActivity().scheduleNotification(
                            AlarmModel(
                                title = name,
                                message = notificationText,
                                channel = "Takvim",
                                timeInMillis = it.timeInMillis,
                                requestCode = calendarModel.gregorianDate.hashCode(),
                                soundType = NotificationTypeEnum.BIP,
                            ),
                        )
                    }
                }
            } else {
                val name = getString(R.string.reminder)
                val notificationText = calendarModel.religiousDayName + "  " + calendarModel.gregorianDay
                getTime(calendarModel.gregorianDate, -1)?.let {
                    requireActivity().scheduleNotification(
                        AlarmModel(
                            title = name,
                            message = notificationText,
                            channel = "Takvim",
                            timeInMillis = it.timeInMillis,
                            requestCode = calendarModel.gregorianDate.hashCode(),
                            soundType = NotificationTypeEnum.BIP,
                        ),
                    )
                }
            }
            // Runs whether or not a notification was scheduled, including when getTime returned
            // null.
            listener()
            dismiss()
        }
    }

    // Appends "12:00" and parses the text with the device's default time zone, then moves it by
    // dayOffset days. For example, "2030-03-01" with -2 becomes noon on 2030-02-27, because
    // Calendar.add carries over month ends.
    fun getTime(dateStr: String, dayOffset: Int): Calendar? {
        val newDateStr = "$dateStr 12:00"

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")

        try {
            val date = format.parse(newDateStr)
            val cal = Calendar.getInstance()
            // If parse returns null, cal keeps the current time and only the offset is applied.
            if (date != null) {
                cal.time = date
            }
            cal.add(Calendar.DATE, dayOffset)

            return cal
        } catch (e: Exception) {
            // Text that cannot be parsed yields null, so the caller's let block is skipped and
            // nothing is scheduled.
            return null
        }
    }
}
