/*
 * Lets the user pick a first-dose date and an optional end date with two day/month/year picker
 * triples, and gives the results to the host as epoch milliseconds at local midnight.
 * onViewCreated reads optional start and end timestamps from the arguments, sets up both triples
 * and wires one shared change handler to all six pickers. While the end-date switch is on, any
 * change that leaves the end before the start moves the end to the day after the start. The
 * isUpdatingDatePickers flag mutes that check while the end pickers are being reprogrammed. The
 * two getters read the live pickers, so they only work between onViewCreated and onDestroyView.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyFirstDoseBinding
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.common.VerticalValuePickerView
import java.util.Calendar

class ReminderFrequencyFirstDoseFragment : Fragment(R.layout.fragment_add_medication_frequency_first_dose) {
    private var _binding: FragmentAddMedicationFrequencyFirstDoseBinding? = null
    /**
     * Non-null only between onViewCreated and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * True while the end pickers are being reprogrammed, so their value-changed callbacks skip the
     * end-date check; it is reset by a posted runnable.
     */
    private var isUpdatingDatePickers = false
    /**
     * Listed in Calendar.MONTH order, so a picker index of 0–11 is used directly as the month
     * value.
     */
    private val monthLabels = mutableListOf(
        "Ocak",
        "Şubat",
        "Mart",
        "Nisan",
        "Mayıs",
        "Haziran",
        "Temmuz",
        "Ağustos",
        "Eylül",
        "Ekim",
        "Kasım",
        "Aralık"
    )

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationFrequencyFirstDoseBinding.bind(view)

        // A missing argument reads as -1, and only positive values count as given, so 0 or a
        // negative value falls back to today.
        val initialFirstDoseTimestamp = arguments?.getLong(ARG_INITIAL_DATE_MILLIS, -1L) ?: -1L
        val initialFirstDoseDate = if (initialFirstDoseTimestamp > 0) {
            Calendar.getInstance().apply { timeInMillis = initialFirstDoseTimestamp }
        } else {
            Calendar.getInstance()
        }.atStartOfDay()
        val initialEndDoseTimestamp = arguments?.getLong(ARG_INITIAL_END_DATE_MILLIS, -1L) ?: -1L
        // Without a stored end date, the default is the day after the start, so the pickers are
        // filled even while the switch is off.
        val initialEndDoseDate = if (initialEndDoseTimestamp > 0) {
            Calendar.getInstance().apply { timeInMillis = initialEndDoseTimestamp }
        } else {
            initialFirstDoseDate.addedDays(1)
        }.atStartOfDay()

        binding.setupDatePickers(
            initialDate = initialFirstDoseDate,
            dayPicker = binding.dayPicker,
            monthPicker = binding.monthPicker,
            yearPicker = binding.yearPicker
        )
        binding.setupEndDatePickers(initialDate = initialEndDoseDate)
        binding.setupPickerListeners()
        // The switch starts on only when the caller passed an end date.
        binding.endDateSwitch.isChecked = initialEndDoseTimestamp > 0
        binding.endDateContent.visibility = if (binding.endDateSwitch.isChecked) View.VISIBLE else View.GONE
        binding.endDateSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.endDateContent.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                // Turning the switch on always resets the end date to the day after the current
                // start and discards any earlier end selection.
                binding.setupEndDatePickers(binding.selectedStartDate().addedDays(1))
                // Posted so the scroll runs after the newly visible content is laid out, giving
                // endDateCard.bottom its real position.
                binding.firstDoseScrollView.post {
                    binding.firstDoseScrollView.smoothScrollTo(0, binding.endDateCard.bottom)
                }
            }
        }
    }

    fun getSelectedFirstDoseAtMillis(): Long {
        return binding.selectedStartDate().timeInMillis
    }

    /**
     * Returns null when the end date is switched off, whatever the end pickers show.
     */
    fun getSelectedEndDoseAtMillis(): Long? {
        return if (binding.endDateSwitch.isChecked) {
            binding.selectedEndDate().timeInMillis
        } else {
            null
        }
    }

    private fun FragmentAddMedicationFrequencyFirstDoseBinding.setupDatePickers(
        initialDate: Calendar,
        dayPicker: VerticalValuePickerView,
        monthPicker: VerticalValuePickerView,
        yearPicker: VerticalValuePickerView
    ) {
        // getMaximum gives 31 for every month, so the picker can offer 31 February; dateFor clamps
        // such days, for example 31 February 2025 becomes 28 February 2025.
        dayPicker.setRange(
            startInclusive = 1,
            endInclusive = initialDate.getMaximum(Calendar.DAY_OF_MONTH),
            initialValue = initialDate.get(Calendar.DAY_OF_MONTH)
        )
        monthPicker.setTextValues(
            values = monthLabels,
            initialIndex = initialDate.get(Calendar.MONTH)
        )
        // The years offered run from two years before the initial date's year to five years after
        // it.
        yearPicker.setRange(
            startInclusive = initialDate.get(Calendar.YEAR) - 2,
            endInclusive = initialDate.get(Calendar.YEAR) + 5,
            initialValue = initialDate.get(Calendar.YEAR)
        )
    }

    private fun FragmentAddMedicationFrequencyFirstDoseBinding.setupEndDatePickers(
        initialDate: Calendar
    ) {
        isUpdatingDatePickers = true
        setupDatePickers(
            initialDate = initialDate,
            dayPicker = endDayPicker,
            monthPicker = endMonthPicker,
            yearPicker = endYearPicker
        )
        // The flag is cleared on a later main-loop pass, so change callbacks fired during setup,
        // or queued before this runnable, are ignored.
        root.post {
            isUpdatingDatePickers = false
        }
    }

    private fun FragmentAddMedicationFrequencyFirstDoseBinding.setupPickerListeners() {
        dayPicker.setOnValueChanged { checkEndDateOnPickerChange() }
        monthPicker.setOnValueChanged { checkEndDateOnPickerChange() }
        yearPicker.setOnValueChanged { checkEndDateOnPickerChange() }
        endDayPicker.setOnValueChanged { checkEndDateOnPickerChange() }
        endMonthPicker.setOnValueChanged { checkEndDateOnPickerChange() }
        endYearPicker.setOnValueChanged { checkEndDateOnPickerChange() }
    }

    private fun FragmentAddMedicationFrequencyFirstDoseBinding.checkEndDateOnPickerChange() {
        // The check is skipped during reprogramming and when no end date is in use.
        if (isUpdatingDatePickers || !endDateSwitch.isChecked) return
        ensureEndDateIsNotBeforeStartDate()
    }

    private fun FragmentAddMedicationFrequencyFirstDoseBinding.ensureEndDateIsNotBeforeStartDate() {
        val startDate = selectedStartDate()
        val endDate = selectedEndDate()
        // An equal start and end is allowed; only a strictly earlier end is reset, for example a
        // start of 10 March and an end of 5 March makes the end 11 March.
        if (endDate.before(startDate)) {
            setupEndDatePickers(startDate.addedDays(1))
        }
    }

    private fun FragmentAddMedicationFrequencyFirstDoseBinding.selectedStartDate(): Calendar {
        // If a picker has no selection, the fallbacks are the current year, January and day 1.
        val year = yearPicker.selectedValue ?: Calendar.getInstance().get(Calendar.YEAR)
        val month = monthPicker.selectedValue ?: 0
        val day = dayPicker.selectedValue ?: 1
        return dateFor(year = year, month = month, day = day)
    }

    private fun FragmentAddMedicationFrequencyFirstDoseBinding.selectedEndDate(): Calendar {
        // Each missing end field falls back to the matching field of the current start date.
        val fallbackDate = selectedStartDate()
        val year = endYearPicker.selectedValue ?: fallbackDate.get(Calendar.YEAR)
        val month = endMonthPicker.selectedValue ?: fallbackDate.get(Calendar.MONTH)
        val day = endDayPicker.selectedValue ?: fallbackDate.get(Calendar.DAY_OF_MONTH)
        return dateFor(year = year, month = month, day = day)
    }

    private fun Calendar.daysInMonth(): Int {
        return getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * The day is set to 1 before the month changes, so a leftover day such as the 31st cannot roll
     * the date into the next month. The day is then clamped to that month's real length, for
     * example year 2024, month 1 and day 31 give 29 February.
     */
    private fun dateFor(year: Int, month: Int, day: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.DAY_OF_MONTH, day.coerceIn(1, daysInMonth()))
        }
    }

    /**
     * Changes the receiver in place and returns the same instance.
     */
    private fun Calendar.atStartOfDay(): Calendar {
        return apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Works on a clone so the receiver stays unchanged; add carries over into the month and year,
     * for example 31 December plus 1 gives 1 January.
     */
    private fun Calendar.addedDays(days: Int): Calendar {
        return (clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days) }
    }

    companion object {
        private const val ARG_INITIAL_DATE_MILLIS = "arg_initial_date_millis"
        private const val ARG_INITIAL_END_DATE_MILLIS = "arg_initial_end_date_millis"

        /**
         * A null argument is left out of the bundle, and onViewCreated then reads it as -1 and
         * uses its default.
         */
        fun newInstance(
            initialDateMillis: Long?,
            initialEndDateMillis: Long?
        ): ReminderFrequencyFirstDoseFragment {
            return ReminderFrequencyFirstDoseFragment().apply {
                arguments = Bundle().apply {
                    initialDateMillis?.let { putLong(ARG_INITIAL_DATE_MILLIS, it) }
                    initialEndDateMillis?.let { putLong(ARG_INITIAL_END_DATE_MILLIS, it) }
                }
            }
        }
    }
}
