/*
 * Bottom sheet that asks either for a pill count or for a time of day. It returns the choice to
 * the parent fragment manager as a fragment result under REQUEST_KEY. It is built through forCount
 * or forTime, which store the mode and starting values in its arguments. onViewCreated reads the
 * mode and sets up the shared layout for one picker. On save the result carries RESULT_MODE, so
 * one listener can tell counts from times, and then the sheet closes.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.databinding.BottomSheetReminderPickerBinding
import androidx.core.os.bundleOf

class ReminderPickerBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetReminderPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        const val RESULT_MODE = "result_mode"
        const val RESULT_COUNT = "result_count"
        const val RESULT_HOUR = "result_hour"
        const val RESULT_MINUTE = "result_minute"
        const val REQUEST_KEY = "reminder_picker_result"

        private const val ARG_MODE = "arg_mode"
        private const val ARG_COUNT = "arg_count"
        private const val ARG_HOUR = "arg_hour"
        private const val ARG_MINUTE = "arg_minute"

        const val MODE_COUNT = "mode_count"
        const val MODE_TIME = "mode_time"

        /**
         * Starting values go into arguments rather than fields, so they survive the fragment being
         * recreated.
         */
        fun forCount(currentCount: Int): ReminderPickerBottomSheet {
            return ReminderPickerBottomSheet().apply {
                arguments = bundleOf(
                    ARG_MODE to MODE_COUNT,
                    ARG_COUNT to currentCount
                )
            }
        }

        fun forTime(hour: Int, minute: Int): ReminderPickerBottomSheet {
            return ReminderPickerBottomSheet().apply {
                arguments = bundleOf(
                    ARG_MODE to MODE_TIME,
                    ARG_HOUR to hour,
                    ARG_MINUTE to minute
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetReminderPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any mode other than MODE_TIME, including a missing one, opens the count picker.
        val mode = requireArguments().getString(ARG_MODE).orEmpty()
        if (mode == MODE_TIME) {
            setupTimePicker()
        } else {
            setupCountPicker()
        }
    }

    private fun setupCountPicker() {
        // Falls back to 1 when no count argument was given.
        val currentCount = requireArguments().getInt(ARG_COUNT, 1)
        binding.titleText.text = "Adet"
        binding.timeContainer.visibility = View.GONE
        binding.countPicker.visibility = View.VISIBLE
        // Counts are limited to 1 through 10, starting at the current count.
        binding.countPicker.setRange(1, 10, currentCount)
        binding.saveButton.setOnClickListener {
            // If the picker reports no selection, the starting count is returned unchanged.
            val selectedCount = binding.countPicker.selectedValue ?: currentCount
            // The result goes to the parent fragment manager, so the listener must be registered
            // there under REQUEST_KEY.
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    RESULT_MODE to MODE_COUNT,
                    RESULT_COUNT to selectedCount
                )
            )
            dismiss()
        }
    }

    private fun setupTimePicker() {
        // Missing arguments default to 08:00.
        val currentHour = requireArguments().getInt(ARG_HOUR, 8)
        val currentMinute = requireArguments().getInt(ARG_MINUTE, 0)
        binding.titleText.text = "Saat"
        binding.timeContainer.visibility = View.VISIBLE
        binding.countPicker.visibility = View.GONE
        // Hours use the 24-hour range 0 to 23, minutes 0 to 59.
        binding.hourPicker.setRange(0, 23, currentHour)
        binding.minutePicker.setRange(0, 59, currentMinute)
        binding.saveButton.setOnClickListener {
            val selectedHour = binding.hourPicker.selectedValue ?: currentHour
            val selectedMinute = binding.minutePicker.selectedValue ?: currentMinute
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    RESULT_MODE to MODE_TIME,
                    RESULT_HOUR to selectedHour,
                    RESULT_MINUTE to selectedMinute
                )
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed views.
        _binding = null
        super.onDestroyView()
    }
}
