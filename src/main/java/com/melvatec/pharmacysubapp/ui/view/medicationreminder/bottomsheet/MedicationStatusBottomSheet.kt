/*
 * Shows one scheduled medication dose in a bottom sheet and lets the user switch its status
 * between TAKEN and MISSED, returning the choice through the fragment result API. newInstance
 * packs the ids, scheduled time, current status and display text into the arguments. onViewCreated
 * reads the status and uses it as both the initial and the selected value. renderStatus draws the
 * selected status and wires an action button that flips it, and updateSaveButtonState enables Save
 * only when the selection differs from the initial status. handleSaveClick posts the ids and the
 * new status under REQUEST_KEY on the parent fragment manager, then dismisses the sheet.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.bottomsheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.BottomSheetMedicationStatusBinding
import androidx.core.os.bundleOf

class MedicationStatusBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetMedicationStatusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Compared with initialStatus to decide whether Save is enabled.
     */
    private var selectedStatus = "PENDING"
    private var initialStatus = "PENDING"

    companion object {
        /**
         * A caller listens on parentFragmentManager with this key and reads the RESULT_ keys from
         * the bundle.
         */
        const val REQUEST_KEY = "medication_status_sheet_result"
        const val RESULT_MEDICATION_ID = "result_medication_id"
        const val RESULT_PLAN_ID = "result_plan_id"
        const val RESULT_DOSE_ID = "result_dose_id"
        const val RESULT_SCHEDULED_AT = "result_scheduled_at"
        const val RESULT_STATUS = "result_status"

        private const val ARG_MEDICATION_ID = "arg_medication_id"
        private const val ARG_PLAN_ID = "arg_plan_id"
        private const val ARG_DOSE_ID = "arg_dose_id"
        private const val ARG_SCHEDULED_AT = "arg_scheduled_at"
        private const val ARG_STATUS = "arg_status"
        private const val ARG_NAME = "arg_name"
        private const val ARG_DETAIL = "arg_detail"
        private const val ARG_NOTE = "arg_note"
        private const val ARG_ICON_RES = "arg_icon_res"

        fun newInstance(
            medicationId: Long,
            planId: Long,
            doseId: Long,
            scheduledAtMillis: Long,
            status: String,
            name: String,
            detail: String,
            note: String?,
            iconRes: Int
        ): MedicationStatusBottomSheet {
            return MedicationStatusBottomSheet().apply {
                // These literal keys have the same values as the ARG_ constants that the rest of
                // the class reads.
                arguments = bundleOf(
                    "arg_medication_id" to medicationId,
                    "arg_plan_id" to planId,
                    "arg_dose_id" to doseId,
                    "arg_scheduled_at" to scheduledAtMillis,
                    "arg_status" to status,
                    "arg_name" to name,
                    "arg_detail" to detail,
                    "arg_note" to note,
                    "arg_icon_res" to iconRes
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetMedicationStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding means the views are not kept after the view is destroyed while the
        // fragment lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val incomingStatus = requireArguments().getString(ARG_STATUS).orEmpty()
        // A missing or blank status argument becomes PENDING.
        initialStatus = if (incomingStatus.isBlank()) {
            "PENDING"
        } else {
            incomingStatus
        }
        // Both values start equal, so Save starts disabled.
        selectedStatus = initialStatus

        binding.saveButton.visibility = View.VISIBLE
        binding.saveButton.text = "Kaydet"
        binding.saveButton.setTextColor(requireContext().getColor(R.color.white))

        bindStaticData()
        renderStatus()
        setupSaveAction()
        updateSaveButtonState()
    }

    private fun bindStaticData() {
        binding.topMedicationIcon.setImageResource(requireArguments().getInt(ARG_ICON_RES))
        binding.medicationNameText.text = requireArguments().getString(ARG_NAME).orEmpty()
        binding.medicationDetailText.text = requireArguments().getString(ARG_DETAIL).orEmpty()

        val note = requireArguments().getString(ARG_NOTE).orEmpty()
        binding.medicationNoteText.isVisible = note.isBlank().not()
        binding.medicationNoteText.text = note
    }

    private fun renderStatus() {
        // Any status other than TAKEN, including PENDING, gets the missed text, color and icon.
        val isTaken = selectedStatus == "TAKEN"

        binding.statusText.text = if (isTaken) {
            getString(R.string.pill_status_taken)
        } else {
            getString(R.string.pill_status_missed_passive)
        }
        binding.statusText.setTextColor(
            if (isTaken) 0xFF1A8E5F.toInt() else 0xFFE64848.toInt()
        )
        binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isTaken) R.drawable.ic_pill_taken else R.drawable.ic_pill_missed,
            0,
            0,
            0
        )

        binding.actionButton.text = if (isTaken) {
            getString(R.string.pill_mark_as_missed)
        } else {
            getString(R.string.pill_mark_as_taken)
        }
        binding.actionButton.setTextColor(
            if (isTaken) 0xFFE64848.toInt() else 0xFF1A8E5F.toInt()
        )
        binding.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isTaken) R.drawable.ic_pill_missed else R.drawable.ic_pill_taken,
            0,
            0,
            0
        )
        binding.actionButton.setBackgroundResource(
            if (isTaken) R.drawable.bg_pill_action_missed else R.drawable.bg_pill_action_taken
        )
        // The listener is replaced on each render, and the isTaken value it captures makes each
        // click flip the status. Starting from PENDING, one click gives TAKEN and the next gives
        // MISSED; the sheet never returns to PENDING.
        binding.actionButton.setOnClickListener {
            selectedStatus = if (isTaken) {
                "MISSED"
            } else {
                "TAKEN"
            }
            renderStatus()
            updateSaveButtonState()
        }
    }

    private fun setupSaveAction() {
        binding.saveButton.setOnClickListener { handleSaveClick() }
    }

    fun handleSaveClick() {
        // The method is public, so this guard also covers calls that do not come from the button.
        if (binding.saveButton.isEnabled.not()) return

        // Delivered to a listener registered on the parent fragment manager under REQUEST_KEY; a
        // missing long argument is read as 0.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_MEDICATION_ID to requireArguments().getLong(ARG_MEDICATION_ID),
                RESULT_PLAN_ID to requireArguments().getLong(ARG_PLAN_ID),
                RESULT_DOSE_ID to requireArguments().getLong(ARG_DOSE_ID),
                RESULT_SCHEDULED_AT to requireArguments().getLong(ARG_SCHEDULED_AT),
                RESULT_STATUS to selectedStatus
            )
        )
        dismiss()
    }

    private fun updateSaveButtonState() {
        // For example, an initial TAKEN with MISSED selected enables Save, and toggling back to
        // TAKEN disables it again.
        val canSave = selectedStatus != initialStatus
        binding.saveButton.isEnabled = canSave
        binding.saveButton.backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(
                if (canSave) R.color.pillReminderNextEnabled else R.color.pillReminderNextDisabled
            )
        )
        // Dimmed as well as tinted while disabled.
        binding.saveButton.alpha = if (canSave) 1f else 0.75f
    }
}
