/*
 * Holds a single day-interval picker for reminders that repeat every given number of days.
 * newInstance puts the starting interval into the arguments. onViewCreated binds the layout, reads
 * that value with a default of 2, and clamps it to 1 through 30 before setting the picker.
 * selectedIntervalDays exposes the current pick and may be read only while the view binding
 * exists.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyEveryXDaysBinding

class ReminderFrequencyEveryXDaysFragment : Fragment(R.layout.fragment_add_medication_frequency_every_x_days) {

    private var _binding: FragmentAddMedicationFrequencyEveryXDaysBinding? = null
    /**
     * Access outside the view's lifetime throws NullPointerException, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    /**
     * When no value is selected this falls back to 1, which is below the default start of 2.
     */
    val selectedIntervalDays: Int
        get() = binding.dayIntervalPicker.selectedValue ?: 1

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationFrequencyEveryXDaysBinding.bind(view)

        // The elvis fallback covers a fragment created without arguments.
        val initialIntervalDays = arguments?.getInt(ARG_INITIAL_INTERVAL_DAYS, DEFAULT_INTERVAL_DAYS)
            ?: DEFAULT_INTERVAL_DAYS
        // For example, a start of 45 days appears as 30, and a start of -3 appears as 1.
        binding.dayIntervalPicker.setRange(
            MIN_INTERVAL_DAYS,
            MAX_INTERVAL_DAYS,
            initialIntervalDays.coerceIn(MIN_INTERVAL_DAYS, MAX_INTERVAL_DAYS)
        )
    }

    companion object {
        private const val ARG_INITIAL_INTERVAL_DAYS = "arg_initial_interval_days"
        private const val DEFAULT_INTERVAL_DAYS = 2
        private const val MIN_INTERVAL_DAYS = 1
        private const val MAX_INTERVAL_DAYS = 30

        fun newInstance(initialIntervalDays: Int): ReminderFrequencyEveryXDaysFragment {
            return ReminderFrequencyEveryXDaysFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INITIAL_INTERVAL_DAYS, initialIntervalDays)
                }
            }
        }
    }
}
