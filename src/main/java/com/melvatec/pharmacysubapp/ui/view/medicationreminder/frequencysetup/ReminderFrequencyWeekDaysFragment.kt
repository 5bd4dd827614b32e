/*
 * Lets the user choose the weekdays a reminder runs on, numbered 1 for Monday through 7 for
 * Sunday, and a dose count per day, shown as checkable chips and a count picker. newInstance packs
 * the starting values into the arguments, and onViewCreated applies them. A host reads the result
 * back through getSelectedWeekDays and getSelectedDoseCount. Each chip toggle recolors that chip
 * and tells the registered listener whether any day is still checked. The binding only exists
 * between onViewCreated and onDestroyView.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyWeekDaysBinding

class ReminderFrequencyWeekDaysFragment : Fragment(R.layout.fragment_add_medication_frequency_week_days) {

    private var _binding: FragmentAddMedicationFrequencyWeekDaysBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentAddMedicationFrequencyWeekDaysBinding get() = _binding!!

    /**
     * Receives true while at least one day chip is checked and false once none are.
     */
    private var onSelectionChanged: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationFrequencyWeekDaysBinding.bind(view)

        // Falls back to two doses when there are no arguments or the key was never stored.
        val initialDoseCount = arguments?.getInt(ARG_INITIAL_DOSE_COUNT, 2) ?: 2
        val initialWeekDays = arguments?.getIntegerArrayList(ARG_SELECTED_WEEK_DAYS).orEmpty()

        styleDayChips(initialWeekDays)
        notifySelectionChanged()

        // Clamps out-of-range starting counts into 1 to 12, so 0 becomes 1 and 20 becomes 12.
        binding.perDayCountPicker.setRange(1, 12, initialDoseCount.coerceIn(1, 12))
    }

    fun setOnSelectionChangedListener(listener: (Boolean) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * Returns 1 when the picker reports no selected value.
     */
    fun getSelectedDoseCount(): Int = binding.perDayCountPicker.selectedValue ?: 1

    fun getSelectedWeekDays(): List<Int> {
        val checkedIds = binding.weekDayGroup.checkedChipIds.toSet()
        val chipMapping = listOf(
            binding.chipMon.id to 1,
            binding.chipTue.id to 2,
            binding.chipWed.id to 3,
            binding.chipThu.id to 4,
            binding.chipFri.id to 5,
            binding.chipSat.id to 6,
            binding.chipSun.id to 7,
        )

        // Walks the fixed Monday-to-Sunday mapping rather than checkedChipIds, so the result is
        // always in ascending day order: checking Wednesday and then Monday yields [1, 3].
        return chipMapping
            .filter { checkedIds.contains(it.first) }
            .map { it.second }
    }

    private fun notifySelectionChanged() {
        onSelectionChanged?.invoke(binding.weekDayGroup.checkedChipIds.isNotEmpty())
    }

    private fun styleDayChips(initialWeekDays: List<Int>) {
        val accentColor = requireContext().getColor(R.color.pillReminderNextEnabled)
        val chipBackgroundColor = requireContext().getColor(R.color.pillReminderDaySelectedBg)
        val chipTextSelectedColor = requireContext().getColor(R.color.white)
        val chipTextUnselectedColor = requireContext().getColor(R.color.textDark)

        // No saved selection: every day starts checked.
        val selectedDays = if (initialWeekDays.isEmpty()) {
            setOf(1, 2, 3, 4, 5, 6, 7)
        } else {
            initialWeekDays.toSet()
        }

        val chipToWeekDay = mapOf(
            binding.chipMon.id to 1,
            binding.chipTue.id to 2,
            binding.chipWed.id to 3,
            binding.chipThu.id to 4,
            binding.chipFri.id to 5,
            binding.chipSat.id to 6,
            binding.chipSun.id to 7,
        )

        val container = binding.weekDayGroup
        for (index in 0 until container.childCount) {
            val childView = container.getChildAt(index)
            if (childView is Chip) {
                childView.isCheckable = true
                val weekDay = chipToWeekDay[childView.id]
                // A chip whose id is missing from the mapping is left unchecked. The checked state
                // is set before the listener below is attached, so this initial setup fires no
                // callbacks.
                childView.isChecked = weekDay != null && selectedDays.contains(weekDay)
                childView.chipStrokeWidth = 0f
                childView.rippleColor = ColorStateList.valueOf(chipBackgroundColor)
                // On every toggle, swaps background and text colors between the accent and plain
                // palettes and re-reports whether any day remains selected.
                childView.setOnCheckedChangeListener { _, isChecked ->
                    childView.chipBackgroundColor = ColorStateList.valueOf(
                        if (isChecked) accentColor else chipBackgroundColor
                    )
                    childView.setTextColor(
                        if (isChecked) chipTextSelectedColor else chipTextUnselectedColor
                    )
                    notifySelectionChanged()
                }
                // Because the listener was attached after isChecked was set, the starting colors
                // have to be applied here by hand.
                childView.chipBackgroundColor = ColorStateList.valueOf(
                    if (childView.isChecked) accentColor else chipBackgroundColor
                )
                childView.setTextColor(
                    if (childView.isChecked) chipTextSelectedColor else chipTextUnselectedColor
                )
            }
        }
    }

    override fun onDestroyView() {
        // Drops the listener along with the binding so no callback runs against a destroyed view.
        // The host must register it again after the view is recreated.
        onSelectionChanged = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_INITIAL_DOSE_COUNT = "arg_initial_dose_count"
        private const val ARG_SELECTED_WEEK_DAYS = "arg_selected_week_days"

        fun newInstance(
            initialDoseCount: Int,
            selectedWeekDays: List<Int>,
        ): ReminderFrequencyWeekDaysFragment {
            return ReminderFrequencyWeekDaysFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INITIAL_DOSE_COUNT, initialDoseCount)
                    // The bundle stores an ArrayList, so the list is copied into one.
                    putIntegerArrayList(ARG_SELECTED_WEEK_DAYS, ArrayList(selectedWeekDays))
                }
            }
        }
    }
}
