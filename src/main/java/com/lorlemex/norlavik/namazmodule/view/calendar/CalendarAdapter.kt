/*
 * Binds CalendarModel entries into rows showing the day name, the Gregorian and Hijri texts, and a
 * bell icon that shows whether an alarm is recorded for that date. alarmList is loaded from the
 * "alarm_list" preferences set and checked on every bind. Tapping the row (only when
 * notificationButton is true) or the bell toggles the alarm. A date already recorded is cancelled
 * through cancelAlarm and unmarked at once. An unrecorded date opens
 * CalendarNotificationBottomSheet and is marked only when the sheet's callback fires.
 */
package com.lorlemex.norlavik.namazmodule.view.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.ItemCalendarBinding
import com.lorlemex.norlavik.namazmodule.model.CalendarModel
import com.lorlemex.norlavik.namazmodule.view.base.cancelAlarm
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import a.AppUtils

/**
 * When notificationButton is false, the bell is hidden and rows get no click listener, but the
 * bell still gets its own listener.
 */
class CalendarAdapter(
    private val dateList: List<CalendarModel>,
    val fragmentManager: FragmentManager,
    val notificationButton: Boolean = true,
) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {
    // Alarms are keyed by the hash code of the gregorian date
    private var alarmList: MutableSet<String> = mutableSetOf()

    class CalendarViewHolder(
        val binding: ItemCalendarBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = dateList.size

    // MARK: - Override Methods

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CalendarViewHolder {
        val binding = ItemCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Replaces the in-memory set with a fresh copy of the stored one each time a holder is
        // created. toMutableSet copies, so later add and remove calls leave the set returned by
        // preferences untouched; a null prefs or a missing key gives an empty set.
        alarmList = AppUtils.prefs?.getStringSet("alarm_list", mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        return CalendarViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CalendarViewHolder,
        position: Int,
    ) {
        val item = dateList[position]

        // Only the first row gets the leading margin. Both branches set visibility because a
        // recycled holder keeps the previous row's value.
        if (position == 0) {
            holder.binding.startMargin.visibility = View.VISIBLE
        } else {
            holder.binding.startMargin.visibility = View.GONE
        }

        holder.binding.nameTextview.text = item.religiousDayName
        holder.binding.dayTextview.text = item.gregorianText
        holder.binding.dateTextview.text = item.hijriText
        holder.binding.notificationImageview.visibility = if (notificationButton) View.VISIBLE else View.GONE

        if (notificationButton) {
            holder.binding.root.setOnClickListener { toggleAlarmFirst(item, holder) }
        }

        // Example: a date whose hashCode is -12345 is looked up as the string "-12345". The icon
        // is set in both branches for the same recycling reason.
        if (alarmList.contains(item.gregorianDate.hashCode().toString())) {
            holder.binding.notificationImageview.setImageResource(R.drawable.ic_bell_selected)
        } else {
            holder.binding.notificationImageview.setImageResource(R.drawable.ic_bell)
        }
        holder.binding.notificationImageview.setOnClickListener { toggleAlarmSecond(item, holder) }
    }

    // MARK: - Methods - Actions

    private fun toggleAlarmFirst(
        item: CalendarModel,
        holder: CalendarViewHolder,
    ) {
        // cancelAlarm takes the integer hash while the set stores its string form, so both must
        // come from the same gregorianDate.
        if (alarmList.contains(item.gregorianDate.hashCode().toString())) {
            cancelAlarm(holder.itemView.context, item.gregorianDate.hashCode())
            alarmList.remove(item.gregorianDate.hashCode().toString())
            holder.binding.notificationImageview.setImageResource(R.drawable.ic_bell)
        } else {
            addAlarmFromSheetFirst(item, holder)
        }
    }

    /**
     * Same logic as toggleAlarmFirst, reached from the bell icon instead of the row.
     */
    private fun toggleAlarmSecond(
        item: CalendarModel,
        holder: CalendarViewHolder,
    ) {
        if (alarmList.contains(item.gregorianDate.hashCode().toString())) {
            cancelAlarm(holder.itemView.context, item.gregorianDate.hashCode())
            alarmList.remove(item.gregorianDate.hashCode().toString())
            holder.binding.notificationImageview.setImageResource(R.drawable.ic_bell)
        } else {
            addAlarmFromSheetSecond(item, holder)
        }
    }

    fun addAlarmFromSheetFirst(
        item: CalendarModel,
        holder: CalendarViewHolder,
    ) {
        // The date is marked only when the sheet invokes this callback, not when the sheet is
        // shown.
        val notificationBottomSheet =
            CalendarNotificationBottomSheet(item) {
                addAlarmFirst(item, holder)
            }
        showDialogFragment(fragmentManager, notificationBottomSheet)
    }

    fun addAlarmFromSheetSecond(
        item: CalendarModel,
        holder: CalendarViewHolder,
    ) {
        val notificationBottomSheet =
            CalendarNotificationBottomSheet(item) {
                addAlarmSecond(item, holder)
            }
        showDialogFragment(fragmentManager, notificationBottomSheet)
    }

    private fun addAlarmFirst(
        item: CalendarModel,
        holder: CalendarViewHolder,
    ) {
        // Adds the key only to the in-memory set; this method writes nothing to preferences.
        alarmList.add(item.gregorianDate.hashCode().toString())
        holder.binding.notificationImageview.setImageResource(R.drawable.ic_bell_selected)
    }

    private fun addAlarmSecond(
        item: CalendarModel,
        holder: CalendarViewHolder,
    ) {
        alarmList.add(item.gregorianDate.hashCode().toString())
        holder.binding.notificationImageview.setImageResource(R.drawable.ic_bell_selected)
    }
}
