/*
 * Provides a week-interval picker for reminders that repeat every given number of weeks.
 * newInstance records the starting interval in the arguments. The view setup falls back to 2 weeks
 * when none is given and clamps the value into 1 through 12. selectedIntervalWeeks returns the
 * current pick and depends on the binding, which exists only between onViewCreated and
 * onDestroyView.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyEveryXWeeksBinding

class ReminderFrequencyEveryXWeeksFragment : Fragment(R.layout.fragment_add_medication_frequency_every_x_weeks) {

    private var _binding: FragmentAddMedicationFrequencyEveryXWeeksBinding? = null
    /**
     * Reading this when _binding is null throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * When no value is selected the result is 1, while the picker's default start is 2.
     */
    val selectedIntervalWeeks: Int
        get() = binding.weekIntervalPicker.selectedValue ?: 1

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationFrequencyEveryXWeeksBinding.bind(view)

        // A fragment made without arguments starts at DEFAULT_INTERVAL_WEEKS, which is 2.
        val initialIntervalWeeks = arguments?.getInt(ARG_INITIAL_INTERVAL_WEEKS, DEFAULT_INTERVAL_WEEKS)
            ?: DEFAULT_INTERVAL_WEEKS
        // For example, a start of 20 weeks is shown as 12, and a start of 0 is shown as 1.
        binding.weekIntervalPicker.setRange(
            MIN_INTERVAL_WEEKS,
            MAX_INTERVAL_WEEKS,
            initialIntervalWeeks.coerceIn(MIN_INTERVAL_WEEKS, MAX_INTERVAL_WEEKS)
        )
    }

    companion object {
        private const val ARG_INITIAL_INTERVAL_WEEKS = "arg_initial_interval_weeks"
        private const val DEFAULT_INTERVAL_WEEKS = 2
        private const val MIN_INTERVAL_WEEKS = 1
        private const val MAX_INTERVAL_WEEKS = 12

        fun newInstance(initialIntervalWeeks: Int): ReminderFrequencyEveryXWeeksFragment {
            return ReminderFrequencyEveryXWeeksFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INITIAL_INTERVAL_WEEKS, initialIntervalWeeks)
                }
            }
        }
    }
}
