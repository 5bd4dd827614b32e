/*
 * Offers a picker for repeating every given number of months, from 1 to 12. The starting interval
 * comes from the arguments set by newInstance, defaults to 1, and is clamped in onViewCreated
 * before being handed to the picker. selectedIntervalMonths reads the live picker value, so
 * callers must read it only while the view is alive, from onViewCreated until onDestroyView clears
 * the binding.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyEveryXMonthsBinding

class ReminderFrequencyEveryXMonthsFragment : Fragment(R.layout.fragment_add_medication_frequency_every_x_months) {

    private var _binding: FragmentAddMedicationFrequencyEveryXMonthsBinding? = null
    /**
     * This throws NullPointerException when read outside the view lifetime.
     */
    private val binding get() = _binding!!

    /**
     * When the picker reports no selection this returns 1, which matches the default here.
     */
    val selectedIntervalMonths: Int
        get() = binding.monthIntervalPicker.selectedValue ?: 1

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationFrequencyEveryXMonthsBinding.bind(view)

        // When there are no arguments, DEFAULT_INTERVAL_MONTHS of 1 is used.
        val initialIntervalMonths = arguments?.getInt(ARG_INITIAL_INTERVAL_MONTHS, DEFAULT_INTERVAL_MONTHS)
            ?: DEFAULT_INTERVAL_MONTHS
        // A start of 18 months is clamped to 12, and 0 becomes 1.
        binding.monthIntervalPicker.setRange(
            MIN_INTERVAL_MONTHS,
            MAX_INTERVAL_MONTHS,
            initialIntervalMonths.coerceIn(MIN_INTERVAL_MONTHS, MAX_INTERVAL_MONTHS)
        )
    }

    companion object {
        private const val ARG_INITIAL_INTERVAL_MONTHS = "arg_initial_interval_months"
        private const val DEFAULT_INTERVAL_MONTHS = 1
        private const val MIN_INTERVAL_MONTHS = 1
        private const val MAX_INTERVAL_MONTHS = 12

        fun newInstance(initialIntervalMonths: Int): ReminderFrequencyEveryXMonthsFragment {
            return ReminderFrequencyEveryXMonthsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INITIAL_INTERVAL_MONTHS, initialIntervalMonths)
                }
            }
        }
    }
}
