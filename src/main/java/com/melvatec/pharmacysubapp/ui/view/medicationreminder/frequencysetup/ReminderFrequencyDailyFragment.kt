/*
 * Lets the user pick how many doses a day, from 1 to 12. The starting count travels in the
 * arguments from newInstance and is clamped when the view is created. selectedDoseCount reads the
 * picker and is valid only between onViewCreated and onDestroyView, because the binding is null
 * outside that window.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyDailyBinding

class ReminderFrequencyDailyFragment : Fragment(R.layout.fragment_add_medication_frequency_daily) {

    private var _binding: FragmentAddMedicationFrequencyDailyBinding? = null
    private val binding get() = _binding!!

    /**
     * With no selection this gives 1, not DEFAULT_COUNT of 2.
     */
    val selectedDoseCount: Int
        get() = binding.countPicker.selectedValue ?: 1

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationFrequencyDailyBinding.bind(view)

        // Without arguments the picker starts at DEFAULT_COUNT, which is 2.
        val initialDoseCount = arguments?.getInt(ARG_INITIAL_COUNT, DEFAULT_COUNT) ?: DEFAULT_COUNT
        // A requested start of 20 is clamped to 12, and 0 is clamped to 1.
        binding.countPicker.setRange(
            MIN_COUNT,
            MAX_COUNT,
            initialDoseCount.coerceIn(MIN_COUNT, MAX_COUNT)
        )
    }

    companion object {
        private const val ARG_INITIAL_COUNT = "arg_initial_count"
        private const val DEFAULT_COUNT = 2
        private const val MIN_COUNT = 1
        private const val MAX_COUNT = 12

        fun newInstance(initialDoseCount: Int): ReminderFrequencyDailyFragment {
            return ReminderFrequencyDailyFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INITIAL_COUNT, initialDoseCount)
                }
            }
        }
    }
}
