/*
 * Runs the second of four steps in the medication reminder flow: it reads a
 * MedicationReminderDraft from its arguments, lets the user pick one of seven PillFrequencyType
 * rows and writes that choice back into the draft before moving on. onViewCreated copies the draft
 * into local fields and wires the toolbar, banner, progress header, summary and option rows. It
 * then restores the selection and only after that renders the radios and sets the Next button,
 * since both read selectedFrequency. The selection lives in selectedFrequency and is saved by enum
 * name across recreation. Next opens the note step for as-needed in add mode, and the frequency
 * detail fragment otherwise.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationStep2Binding
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillFlowExitConfirmationDialog
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.SponsorHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.PillFrequencyType
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup.ReminderAddNoteFragment
import kotlin.math.roundToInt

class ReminderFrequencyFragment : Fragment(R.layout.fragment_add_medication_step2) {

    private var _binding: FragmentAddMedicationStep2Binding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Null means nothing is chosen, which keeps the Next button disabled.
     */
    private var selectedFrequency: PillFrequencyType? = null
    private var medicationSummary: String = ""
    private var medicationName: String = ""
    private var medicationType: String = ""
    private var medicationDose: String = ""
    private var isEditMode: Boolean = false
    /**
     * -1 marks no stored medication; the checks below treat any id above zero as an existing
     * medication.
     */
    private var editMedicationId: Long = -1L
    private var flowDraft: MedicationReminderDraft = MedicationReminderDraft()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAddMedicationStep2Binding.bind(view)

        // A missing or wrongly typed argument falls back to an empty draft instead of failing.
        flowDraft = arguments?.getSerializable(ARG_FLOW_DRAFT) as? MedicationReminderDraft
            ?: MedicationReminderDraft()

        medicationSummary = flowDraft.summary
        medicationName = flowDraft.medicationName
        medicationType = flowDraft.medicationType
        medicationDose = flowDraft.medicationDose
        isEditMode = flowDraft.isEditMode
        editMedicationId = flowDraft.medicationId

        setupToolbar()
        SponsorHelper.bindMedicationReminderStandardBanner(binding.root)
        applyEditModeLayout()
        setupHeader()
        setupSummary()
        setupFrequencyOptions()
        // Must come before the two calls below, which render the radios and gate Next from the
        // restored selectedFrequency.
        restoreState(savedInstanceState)
        applyCurrentSelectionUi()
        setupBottomActions()
        updateNextButtonState()
    }

    override fun onResume() {
        super.onResume()
        (activity as? HealthActivity)?.setBottomNavigationVisible(false)
    }

    override fun onDestroyView() {
        (activity as? HealthActivity)?.setBottomNavigationVisible(true)
        // Cleared before super so the binding holds no views once they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the enum name, or null when nothing is chosen; restoreState maps it back to a
        // value.
        outState.putString(KEY_SELECTED_FREQUENCY, selectedFrequency?.name)
    }

    private fun applyEditModeLayout() {
        if (!isEditMode) return
        // In edit mode the step progress and sponsor image are hidden; the ?. skips a view the
        // layout does not contain.
        binding.root.findViewById<View>(R.id.progressContainer)?.visibility = View.GONE
        binding.root.findViewById<View>(R.id.sponsorImage)?.visibility = View.GONE
    }

    private fun setupHeader() {
        val progressTrack = binding.root.findViewById<View>(R.id.progressTrack)
        val progressFill = binding.root.findViewById<View>(R.id.progressFill)

        fun updateFillWidth() {
            val progress = 0.5f // Step 2 of 4
            // For example, a track 400 px wide gives a fill 200 px wide.
            val targetWidth = (progressTrack.width * progress).roundToInt()
            progressFill.layoutParams = progressFill.layoutParams.apply {
                width = targetWidth
            }
        }

        // Before layout the track width reads 0, so the fill is sized on the next layout pass
        // instead, and the listener removes itself so it runs just once.
        if (!progressTrack.isLaidOut || progressTrack.isLayoutRequested) {
            progressTrack.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    progressTrack.removeOnLayoutChangeListener(this)
                    updateFillWidth()
                }
            })
        } else {
            updateFillWidth()
        }

        binding.root.findViewById<TextView>(R.id.stepText).text = "2/4"
    }

    private fun setupToolbar() {
        binding.root.findViewById<View>(R.id.backButton).setOnClickListener {
            // Back pops only this step, returning to the previous one.
            parentFragmentManager.popBackStack()
        }
        binding.root.findViewById<View>(R.id.flowCloseButton)?.apply {
            isVisible = true
            setOnClickListener { showExitConfirmationDialog() }
        }
        // Editing an existing medication shows the edit title
        if (isEditMode || editMedicationId > 0) {
            binding.root
                .findViewById<View>(R.id.appbarLayout)
                .findViewById<TextView>(R.id.titleText)
                .text = getString(R.string.pill_medication_edit_title)
        }
    }

    private fun showExitConfirmationDialog() {
        PillFlowExitConfirmationDialog(requireContext()) {
            exitCurrentFlow()
        }.show()
    }

    private fun exitCurrentFlow() {
        // Taken only when editMedicationId is above zero, whatever isEditMode holds; with flag 0,
        // for example, popping to edit_medication_42 leaves that entry on the stack.
        if ((isEditMode || editMedicationId > 0) && editMedicationId > 0) {
            // Return to the back stack entry of the edited medication, if present
            val editPopped = parentFragmentManager.popBackStackImmediate(
                "edit_medication_$editMedicationId",
                0
            )
            // If no entry has that name, only the top entry is popped.
            if (!editPopped) parentFragmentManager.popBackStack()
            return
        }
        // In add mode, pops back through the step one entry inclusive, leaving the whole flow.
        parentFragmentManager.popBackStack(
            "add_medication_step_1",
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
    }

    private fun setupSummary() {
        if (medicationSummary.isNotBlank()) {
            // A blank summary leaves the layout's own text; otherwise the summary is shown wrapped
            // in double quotes.
            binding.summaryText.text = "\"$medicationSummary\""
        }
    }

    private fun setupFrequencyOptions() {
        bindFrequencyOption(binding.optionDaily, binding.radioDaily, PillFrequencyType.DAILY)
        bindFrequencyOption(binding.optionEveryXDays, binding.radioEveryXDays, PillFrequencyType.EVERY_X_DAYS)
        bindFrequencyOption(
            binding.optionSpecificWeekDays,
            binding.radioSpecificWeekDays,
            PillFrequencyType.SPECIFIC_WEEK_DAYS
        )
        bindFrequencyOption(
            binding.optionEveryXWeeks,
            binding.radioEveryXWeeks,
            PillFrequencyType.EVERY_X_WEEKS
        )
        bindFrequencyOption(
            binding.optionEveryXMonths,
            binding.radioEveryXMonths,
            PillFrequencyType.EVERY_X_MONTHS
        )
        bindFrequencyOption(binding.optionCycle, binding.radioCycle, PillFrequencyType.CYCLE)
        bindFrequencyOption(binding.optionAsNeeded, binding.radioAsNeeded, PillFrequencyType.AS_NEEDED)
    }

    /**
     * The row and its radio share one handler, so tapping either selects the type and refreshes
     * the radios and Next.
     */
    private fun bindFrequencyOption(row: LinearLayout, radio: ImageView, type: PillFrequencyType) {
        fun onSelect() {
            selectedFrequency = type
            renderSelectedFrequency()
            updateNextButtonState()
        }

        row.setOnClickListener { onSelect() }
        radio.setOnClickListener { onSelect() }
    }

    /**
     * Redraws all seven radios on each call, so at most one shows as selected, and none when
     * selectedFrequency is null.
     */
    private fun renderSelectedFrequency() {
        val radios = listOf(
            binding.radioDaily to PillFrequencyType.DAILY,
            binding.radioEveryXDays to PillFrequencyType.EVERY_X_DAYS,
            binding.radioSpecificWeekDays to PillFrequencyType.SPECIFIC_WEEK_DAYS,
            binding.radioEveryXWeeks to PillFrequencyType.EVERY_X_WEEKS,
            binding.radioEveryXMonths to PillFrequencyType.EVERY_X_MONTHS,
            binding.radioCycle to PillFrequencyType.CYCLE,
            binding.radioAsNeeded to PillFrequencyType.AS_NEEDED,
        )

        radios.forEach { (imageView, type) ->
            imageView.setBackgroundResource(
                if (type == selectedFrequency) R.drawable.bg_pill_radio_selected else R.drawable.bg_pill_radio_unselected
            )
        }
    }

    private fun setupBottomActions() {
        binding.pillAddNextButton.setOnClickListener {
            // Ignores clicks while disabled or without a selection, which also keeps the !! below
            // from throwing.
            if (!binding.pillAddNextButton.isEnabled || selectedFrequency == null) return@setOnClickListener

            flowDraft.frequencyType = selectedFrequency!!.name
            flowDraft.asNeeded = selectedFrequency == PillFrequencyType.AS_NEEDED
            // As-needed drops any schedule from the draft: no times per day, zero doses and an
            // empty dose list.
            if (flowDraft.asNeeded) {
                flowDraft.timesPerDay = null
                flowDraft.doseCount = 0
                flowDraft.doseItems = arrayListOf()
            }

            // Only a new medication takes the shortcut to the note step; an edited one still
            // passes through the frequency flow fragment.
            if (flowDraft.asNeeded && !isEditMode && editMedicationId <= 0) {
                navigateToNoteWithAsNeeded()
                return@setOnClickListener
            }

            // Added to the back stack under its tag, so Back from the next step returns here.
            parentFragmentManager.commit {
                replace(
                    R.id.pillFlowContainer,
                    ReminderFrequencyFlowFragment.newInstance(flowDraft),
                    TAG_FREQUENCY_FLOW
                )
                addToBackStack(TAG_FREQUENCY_FLOW)
            }
        }
    }

    private fun navigateToNoteWithAsNeeded() {
        parentFragmentManager.commit {
            replace(
                R.id.pillFlowContainer,
                ReminderAddNoteFragment.newInstance(flowDraft),
                "note_step_4"
            )
            // The same tag names both the fragment and its back stack entry.
            addToBackStack("note_step_4")
        }
    }

    private fun updateNextButtonState() {
        val hasSelection = selectedFrequency != null
        val color = if (hasSelection) {
            requireContext().getColor(R.color.pillReminderNextEnabled)
        } else {
            requireContext().getColor(R.color.pillReminderNextDisabled)
        }
        binding.pillAddNextButton.isEnabled = hasSelection
        // The tint follows the enabled state set just above.
        binding.pillAddNextButton.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Saved state takes priority over the draft, so a choice made before recreation is not
            // replaced by the draft's stored type.
            val saved = savedInstanceState.getString(KEY_SELECTED_FREQUENCY)
            // A null or unknown name yields null, which means no selection.
            selectedFrequency = PillFrequencyType.values().firstOrNull { it.name == saved }
            return
        }

        // A blank frequencyType, as in a new draft, leaves nothing selected; a draft with a stored
        // type preselects it.
        if (flowDraft.frequencyType.isNotBlank()) {
            selectedFrequency = PillFrequencyType.values().firstOrNull { it.name == flowDraft.frequencyType }
        }
    }

    private fun applyCurrentSelectionUi() {
        // With no selection nothing is redrawn, so the layout's initial radio backgrounds stay.
        if (selectedFrequency != null) renderSelectedFrequency()
    }

    companion object {
        private const val KEY_SELECTED_FREQUENCY = "key_selected_frequency"
        private const val ARG_FLOW_DRAFT = "arg_flow_draft"
        private const val TAG_FREQUENCY_FLOW = "add_medication_frequency_flow"

        /**
         * The draft travels as a Serializable argument, so it is still there when the fragment is
         * recreated and is read back in onViewCreated.
         */
        fun newInstance(draft: MedicationReminderDraft): ReminderFrequencyFragment {
            return ReminderFrequencyFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_FLOW_DRAFT, draft) }
            }
        }
    }
}
