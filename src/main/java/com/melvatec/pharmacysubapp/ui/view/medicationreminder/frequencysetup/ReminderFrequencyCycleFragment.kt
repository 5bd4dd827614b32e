/*
 * Shows two bounded number pickers for a repeating cycle: days to take and days to skip.
 * newInstance stores the starting values in the fragment's arguments, onViewCreated binds the
 * layout and loads those values clamped into the pickers' ranges, and the public getters read the
 * current picks. The getters work only while the view exists, from onViewCreated until
 * onDestroyView.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyCycleBinding

class ReminderFrequencyCycleFragment : Fragment(R.layout.fragment_add_medication_frequency_cycle) {

    private var _binding: FragmentAddMedicationFrequencyCycleBinding? = null
    /**
     * This throws NullPointerException if used before the view is bound or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * When the picker reports no value, this returns 1.
     */
    val cycleTakeDays: Int
        get() = binding.takeDaysPicker.selectedValue ?: 1

    val cycleSkipDays: Int
        get() = binding.skipDaysPicker.selectedValue ?: 1

    override fun onDestroyView() {
        // Dropping the binding stops the fragment holding destroyed views while it stays on the
        // back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationFrequencyCycleBinding.bind(view)

        // Missing arguments default to 5 take days and 2 skip days.
        val initialTakeDays = arguments?.getInt(ARG_INITIAL_TAKE_DAYS, 5) ?: 5
        val initialSkipDays = arguments?.getInt(ARG_INITIAL_SKIP_DAYS, 2) ?: 2

        // Out-of-range starts are clamped: a take value of 90 shows as 60, and a skip value of 0
        // shows as 1.
        binding.takeDaysPicker.setRange(1, 60, initialTakeDays.coerceIn(1, 60))
        binding.skipDaysPicker.setRange(1, 30, initialSkipDays.coerceIn(1, 30))
    }

    companion object {
        private const val ARG_INITIAL_TAKE_DAYS = "arg_initial_take_days"
        private const val ARG_INITIAL_SKIP_DAYS = "arg_initial_skip_days"

        fun newInstance(initialTakeDays: Int, initialSkipDays: Int): ReminderFrequencyCycleFragment {
            return ReminderFrequencyCycleFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INITIAL_TAKE_DAYS, initialTakeDays)
                    putInt(ARG_INITIAL_SKIP_DAYS, initialSkipDays)
                }
            }
        }
    }
}
