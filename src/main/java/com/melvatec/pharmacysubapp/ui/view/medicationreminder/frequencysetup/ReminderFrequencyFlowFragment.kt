/*
 * Runs the frequency stage of the medication reminder wizard: it loads a MedicationReminderDraft
 * from its arguments or saved state, picks an ordered list of step screens for the draft's
 * frequency type, and shows one step child fragment at a time in stepContainer. Before moving
 * forward or back, and when state is saved, it copies the visible child's values into the shared
 * draft, so each step reopens with what was last chosen. Next walks through the list, asks for
 * confirmation when the first-dose day is before today, and after the last step hands the draft to
 * the dose setup screen. The as-needed type has no steps, so the fragment forwards at once to the
 * note screen, or to dose setup in edit mode, and pops itself if it is shown again.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentAddMedicationFrequencyFlowBinding
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillFlowExitConfirmationDialog
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseSetupFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.SponsorHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.PillFrequencyType
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup.ReminderAddNoteFragment
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

class ReminderFrequencyFlowFragment : Fragment(R.layout.fragment_add_medication_frequency_flow) {

    private var _binding: FragmentAddMedicationFrequencyFlowBinding? = null
    /**
     * Throws if used before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var frequencyType: PillFrequencyType
    private var medicationSummary = ""
    private var medicationName = ""
    private var medicationType = ""
    private var medicationDose = ""
    /**
     * -1 means no day was picked; only values above zero are used to seed the first dose date.
     */
    private var selectedDayStartMillis = -1L
    private var isEditMode = false
    /**
     * Only ids above zero count as a real medication, both for the edit title and for the back
     * stack name used in exitCurrentFlow.
     */
    private var editMedicationId = -1L

    /**
     * Index into stepFlow; it is saved and restored, then clamped once the flow is rebuilt.
     */
    private var currentStepIndex = 0
    private var flowDraft = MedicationReminderDraft()
    /**
     * Set after the empty as-needed flow has navigated onward. It survives in the instance and in
     * saved state, so a return to this screen pops it instead of forwarding again.
     */
    private var asNeededForwarded = false

    /**
     * Each value maps to exactly one child fragment in showCurrentStep and is read back in
     * captureCurrentStepState.
     */
    enum class StepScreen {
        DAILY_COUNT,
        EVERY_X_DAYS,
        FIRST_DOSE,
        WEEK_DAYS_COUNT,
        EVERY_X_WEEKS,
        EVERY_X_MONTHS,
        CYCLE
    }

    /**
     * Rebuilt on every onViewCreated from the resolved frequency type.
     */
    private var stepFlow: List<StepScreen> = emptyList()

    companion object {
        private const val KEY_CURRENT_STEP_INDEX = "key_current_step_index"
        private const val KEY_FLOW_DRAFT = "key_flow_draft"
        private const val KEY_AS_NEEDED_FORWARDED = "key_as_needed_forwarded"
        // Used both as the transaction tag and as the back stack name for the dose setup screen.
        private const val TAG_REMINDER_SETUP = "reminder_setup_step_3"

        // The draft goes in under "arg_flow_draft", the same key onViewCreated reads back.
        fun newInstance(draft: MedicationReminderDraft): ReminderFrequencyFlowFragment {
            return ReminderFrequencyFlowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("arg_flow_draft", draft)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentAddMedicationFrequencyFlowBinding.bind(view)

        // The argument draft is the baseline; a draft in saved state replaces it, because it holds
        // edits made after creation.
        flowDraft = requireArguments().getSerializable("arg_flow_draft") as? MedicationReminderDraft
            ?: MedicationReminderDraft()
        if (savedInstanceState != null) {
            flowDraft = savedInstanceState.getSerializable(KEY_FLOW_DRAFT) as? MedicationReminderDraft ?: flowDraft
            currentStepIndex = savedInstanceState.getInt(KEY_CURRENT_STEP_INDEX, currentStepIndex)
            asNeededForwarded = savedInstanceState.getBoolean(KEY_AS_NEEDED_FORWARDED, asNeededForwarded)
        }
        // A missing or unknown name falls back to DAILY, and the resolved name is written back
        // into the draft below.
        frequencyType = PillFrequencyType.values().firstOrNull { it.name == flowDraft.frequencyType }
            ?: PillFrequencyType.DAILY
        medicationSummary = flowDraft.summary
        medicationName = flowDraft.medicationName
        medicationType = flowDraft.medicationType
        medicationDose = flowDraft.medicationDose
        selectedDayStartMillis = flowDraft.selectedDayStartMillis
        isEditMode = flowDraft.isEditMode
        editMedicationId = flowDraft.medicationId

        stepFlow = buildFlowForFrequency(frequencyType)
        flowDraft.frequencyType = frequencyType.name
        // Seeds the first dose only when none is set yet, so a date the user already picked is
        // kept.
        if (flowDraft.firstDoseAtMillis == null && selectedDayStartMillis > 0L) {
            flowDraft.firstDoseAtMillis = selectedDayStartMillis
        }
        // As-needed reminders carry no per-day count, so timesPerDay is cleared for them.
        flowDraft.asNeeded = frequencyType == PillFrequencyType.AS_NEEDED
        if (flowDraft.asNeeded) {
            flowDraft.timesPerDay = null
        }

        if (stepFlow.isNotEmpty()) {
            // Guards against a stale index; for example, a saved index of 2 with the two-step
            // DAILY flow becomes 1.
            currentStepIndex = currentStepIndex.coerceIn(0, stepFlow.lastIndex)
        }

        setupToolbar()
        binding.root.let {
            SponsorHelper.bindMedicationReminderStandardBanner(it)
        }
        applyEditModeLayout()
        setupHeader()
        setupSummary()
        setupBottomActions()

        // Only AS_NEEDED yields an empty flow, so nothing is shown here and the fragment navigates
        // away.
        if (stepFlow.isEmpty()) {
            // Reached when the back stack returns to this fragment after it already forwarded, so
            // it steps back out instead of looping forward.
            if (asNeededForwarded) {
                parentFragmentManager.popBackStack()
                return
            }
            asNeededForwarded = true
            if (isEditMode) {
                navigateToReminderSetup()
            } else {
                navigateToNoteWithAsNeeded()
            }
            return
        }

        showCurrentStep()
    }

    private fun applyEditModeLayout() {
        if (!isEditMode) return
        // Safe calls skip any of these views the layout lacks.
        binding.root.findViewById<View>(R.id.progressContainer)?.visibility = View.GONE
        binding.root.findViewById<View>(R.id.sponsorImage)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        (activity as? HealthActivity)?.setBottomNavigationVisible(true)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Hides the bottom navigation while the flow is visible; onDestroyView shows it again.
     */
    override fun onResume() {
        super.onResume()
        (activity as? HealthActivity)?.setBottomNavigationVisible(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the child only while the view exists. Otherwise the draft keeps the values that
        // Next or back captured before leaving.
        if (_binding != null) captureCurrentStepState()
        outState.putSerializable(KEY_FLOW_DRAFT, flowDraft)
        outState.putInt(KEY_CURRENT_STEP_INDEX, currentStepIndex)
        outState.putBoolean(KEY_AS_NEEDED_FORWARDED, asNeededForwarded)
    }

    /**
     * Interval-based types ask for the interval first, then the first dose, then the daily count.
     * DAILY and SPECIFIC_WEEK_DAYS have two steps and the other typed flows have three.
     */
    private fun buildFlowForFrequency(type: PillFrequencyType): List<StepScreen> {
        return when (type) {
            PillFrequencyType.DAILY -> listOf(
                StepScreen.FIRST_DOSE,
                StepScreen.DAILY_COUNT
            )
            PillFrequencyType.EVERY_X_DAYS -> listOf(
                StepScreen.EVERY_X_DAYS,
                StepScreen.FIRST_DOSE,
                StepScreen.DAILY_COUNT
            )
            PillFrequencyType.SPECIFIC_WEEK_DAYS -> listOf(
                StepScreen.FIRST_DOSE,
                StepScreen.WEEK_DAYS_COUNT
            )
            PillFrequencyType.EVERY_X_WEEKS -> listOf(
                StepScreen.EVERY_X_WEEKS,
                StepScreen.FIRST_DOSE,
                StepScreen.DAILY_COUNT
            )
            PillFrequencyType.EVERY_X_MONTHS -> listOf(
                StepScreen.EVERY_X_MONTHS,
                StepScreen.FIRST_DOSE,
                StepScreen.DAILY_COUNT
            )
            PillFrequencyType.CYCLE -> listOf(
                StepScreen.CYCLE,
                StepScreen.FIRST_DOSE,
                StepScreen.DAILY_COUNT
            )
            // Gerektiğinde: adım yok, akış doğrudan sonraki sayfaya geçer.
            PillFrequencyType.AS_NEEDED -> emptyList()
        }
    }

    /**
     * The bar is fixed at half filled with "2/4" whatever the sub-step. doOnLayout waits for a
     * measured width, so a 300px track gets a 150px fill.
     */
    private fun setupHeader() {
        val progressTrack = binding.root.findViewById<View>(R.id.progressTrack)
        val progressFill = binding.root.findViewById<View>(R.id.progressFill)
        val stepText = binding.root.findViewById<TextView>(R.id.stepText)

        progressTrack.doOnLayout {
            val fillWidth = (progressTrack.width * 0.5f).roundToInt()
            val params = progressFill.layoutParams
            params.width = fillWidth
            progressFill.layoutParams = params
        }

        stepText.text = "2/4"
    }

    private fun setupSummary() {
        // Wraps the summary in quotes; a blank summary leaves the layout's text untouched.
        if (medicationSummary.isNotBlank()) {
            binding.summaryText.text = "\"$medicationSummary\""
        }
    }

    private fun setupToolbar() {
        binding.root.findViewById<View>(R.id.backButton).setOnClickListener {
            handleBack()
        }

        // The close button is optional in the layout, so it is wired only when present.
        val flowCloseButton = binding.root.findViewById<View>(R.id.flowCloseButton)
        if (flowCloseButton != null) {
            flowCloseButton.isVisible = true
            flowCloseButton.setOnClickListener {
                showExitConfirmationDialog()
            }
        }

        // Either the edit flag or a positive id switches the toolbar title to the edit text.
        if (isEditMode || editMedicationId > 0) {
            binding.root.findViewById<View>(R.id.appbarLayout).findViewById<TextView>(R.id.titleText)
                .text = getString(R.string.pill_medication_edit_title)
        }
    }

    private fun setupBottomActions() {
        binding.pillAddNextButton.setOnClickListener {
            // A disabled button can still deliver a click, so the handler checks the state again.
            if (!binding.pillAddNextButton.isEnabled) return@setOnClickListener
            // Capturing first lets the past-date check and the dose count see the child's latest
            // values.
            captureCurrentStepState()
            proceedToNextStep()
        }
    }

    private fun proceedToNextStep() {
        // The warning stops the advance; its continue button repeats the advance logic below
        // without checking the date again.
        if (shouldConfirmPastFirstDoseSelection()) {
            showPastDateWarningDialog()
            return
        }

        // On the last step, Next leaves this fragment for dose setup instead of going past the
        // list.
        if (currentStepIndex >= stepFlow.lastIndex) {
            navigateToReminderSetup()
            return
        }

        currentStepIndex++
        showCurrentStep()
    }

    /**
     * Creates a fresh child each time from the draft, defaulting to 2 doses a day and a 5-day
     * take, 2-day skip cycle. replace discards the old child, so callers must capture its values
     * first.
     */
    private fun showCurrentStep() {
        val screen = stepFlow[currentStepIndex]

        val fragment = when (screen) {
            StepScreen.DAILY_COUNT -> {
                ReminderFrequencyDailyFragment.newInstance(
                    initialDoseCount = (flowDraft.timesPerDay ?: 2).toInt()
                )
            }
            StepScreen.EVERY_X_DAYS -> {
                ReminderFrequencyEveryXDaysFragment.newInstance(initialIntervalDays = flowDraft.everyXDays)
            }
            StepScreen.FIRST_DOSE -> {
                ReminderFrequencyFirstDoseFragment.newInstance(
                    initialDateMillis = flowDraft.firstDoseAtMillis,
                    initialEndDateMillis = flowDraft.endDoseAtMillis
                )
            }
            StepScreen.WEEK_DAYS_COUNT -> {
                ReminderFrequencyWeekDaysFragment.newInstance(
                    initialDoseCount = (flowDraft.timesPerDay ?: 2).toInt(),
                    selectedWeekDays = flowDraft.weekDays
                )
            }
            StepScreen.EVERY_X_WEEKS -> {
                ReminderFrequencyEveryXWeeksFragment.newInstance(
                    initialIntervalWeeks = flowDraft.everyXWeeks
                )
            }
            StepScreen.EVERY_X_MONTHS -> {
                ReminderFrequencyEveryXMonthsFragment.newInstance(
                    initialIntervalMonths = flowDraft.everyXMonths
                )
            }
            StepScreen.CYCLE -> {
                ReminderFrequencyCycleFragment.newInstance(
                    initialTakeDays = (flowDraft.cycleTakeDays ?: 5).toInt(),
                    initialSkipDays = (flowDraft.cycleSkipDays ?: 2).toInt()
                )
            }
        }

        // Only the week-day step can disable Next, through its selection listener; every step
        // starts with Next enabled.
        if (fragment is ReminderFrequencyWeekDaysFragment) {
            fragment.setOnSelectionChangedListener { hasSelection ->
                setNextButtonEnabled(hasSelection)
            }
            setNextButtonEnabled(true)
        } else {
            setNextButtonEnabled(true)
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.stepContainer, fragment)
            .commit()
    }

    private fun setNextButtonEnabled(enabled: Boolean) {
        binding.pillAddNextButton.isEnabled = enabled
        // Dims the button to show it is disabled.
        binding.pillAddNextButton.alpha = if (enabled) 1f else 0.45f
    }

    /**
     * Writes only the fields owned by the visible child and leaves the other draft fields as they
     * are; with no child, nothing changes.
     */
    private fun captureCurrentStepState() {
        when (val fragment = childFragmentManager.findFragmentById(R.id.stepContainer)) {
            is ReminderFrequencyDailyFragment -> {
                flowDraft.timesPerDay = fragment.selectedDoseCount
            }
            is ReminderFrequencyEveryXDaysFragment -> {
                flowDraft.everyXDays = fragment.selectedIntervalDays
            }
            is ReminderFrequencyFirstDoseFragment -> {
                flowDraft.firstDoseAtMillis = fragment.getSelectedFirstDoseAtMillis()
                flowDraft.endDoseAtMillis = fragment.getSelectedEndDoseAtMillis()
            }
            is ReminderFrequencyWeekDaysFragment -> {
                flowDraft.timesPerDay = fragment.getSelectedDoseCount()
                // Stores a separate ArrayList copy of the child's selection.
                flowDraft.weekDays = ArrayList(fragment.getSelectedWeekDays())
            }
            is ReminderFrequencyEveryXWeeksFragment -> {
                flowDraft.everyXWeeks = fragment.selectedIntervalWeeks
            }
            is ReminderFrequencyEveryXMonthsFragment -> {
                flowDraft.everyXMonths = fragment.selectedIntervalMonths
            }
            is ReminderFrequencyCycleFragment -> {
                flowDraft.cycleTakeDays = fragment.cycleTakeDays
                flowDraft.cycleSkipDays = fragment.cycleSkipDays
            }
        }
    }

    /** İlk doz tarihi bugünden önce seçildiyse gerçekten devam etmek için uyarı göstermek gerekir. */
    private fun shouldConfirmPastFirstDoseSelection(): Boolean {
        // The check applies only while the first-dose step is showing.
        if (stepFlow.getOrNull(currentStepIndex) != StepScreen.FIRST_DOSE) return false
        val firstDoseAt = flowDraft.firstDoseAtMillis ?: return false
        // Comparing day starts means an earlier hour today is not past: 08:00 picked at 15:00
        // gives equal day starts and no warning.
        val selectedDay = normalizeToDayStart(firstDoseAt)
        val today = normalizeToDayStart(System.currentTimeMillis())
        return selectedDay < today
    }

    /**
     * Calendar.getInstance uses the default time zone, so this gives local midnight of that day.
     */
    private fun normalizeToDayStart(timeMillis: Long): Long {
        return Calendar.getInstance().apply {
            this.timeInMillis = timeMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    private fun showPastDateWarningDialog() {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_pill_past_date_warning, null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext(), 0)
            .setBackground(requireContext().getDrawable(R.drawable.dialog_background))
            .setView(dialogView)
            .setCancelable(true)
            .create()

        dialogView.findViewById<View>(R.id.continueButton).setOnClickListener {
            dialog.dismiss()
            // The view may be destroyed while the dialog is open, and showCurrentStep needs the
            // binding.
            if (_binding == null) return@setOnClickListener
            if (currentStepIndex >= stepFlow.lastIndex) {
                navigateToReminderSetup()
                return@setOnClickListener
            }
            currentStepIndex++
            showCurrentStep()
        }
        dialogView.findViewById<View>(R.id.cancelText).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * "Gerektiğinde" seçildiğinde doğrudan ilaç ekleme adımına (not sayfası) geçer.
     */
    private fun navigateToNoteWithAsNeeded() {
        // An as-needed reminder has no scheduled doses, so the count and item list are reset
        // before the draft moves on.
        flowDraft.doseCount = 0
        flowDraft.doseItems = ArrayList()

        val noteFragment = ReminderAddNoteFragment.newInstance(flowDraft)
        parentFragmentManager.beginTransaction()
            .replace(R.id.pillFlowContainer, noteFragment, "note_step_4")
            .addToBackStack("note_step_4")
            .commit()
    }

    /**
     * Doz kurulum adımına geçer.
     * Gerektiğinde seçildiyse doseCount 0 gider.
     */
    private fun navigateToReminderSetup() {
        // As-needed gives 0. Otherwise it uses timesPerDay, or the visible child's count when that
        // is null, with a floor of 1: a null count on a non-count step gives 1, and a stored 0
        // also becomes 1.
        val doseCount = if (flowDraft.asNeeded) 0 else maxOf(1, flowDraft.timesPerDay?.toInt() ?: getSelectedDoseCountFromCurrentStep())
        flowDraft.doseCount = doseCount

        val setupFragment = ReminderDoseSetupFragment.newInstance(flowDraft)
        parentFragmentManager.beginTransaction()
            .replace(R.id.pillFlowContainer, setupFragment, TAG_REMINDER_SETUP)
            .addToBackStack(TAG_REMINDER_SETUP)
            .commit()
    }

    /**
     * Only the two count screens expose a dose count; any other child or none gives 1.
     */
    private fun getSelectedDoseCountFromCurrentStep(): Int {
        return when (val fragment = childFragmentManager.findFragmentById(R.id.stepContainer)) {
            is ReminderFrequencyDailyFragment -> fragment.selectedDoseCount
            is ReminderFrequencyWeekDaysFragment -> fragment.getSelectedDoseCount()
            else -> 1
        }
    }

    /**
     * Captures before leaving a step so its values are restored when it is shown again.
     */
    private fun handleBack() {
        captureCurrentStepState()
        if (currentStepIndex > 0) {
            currentStepIndex--
            showCurrentStep()
            return
        }
        // İlk step'teyken geri: önceki ekrana döner.
        parentFragmentManager.popBackStack()
    }

    private fun showExitConfirmationDialog() {
        PillFlowExitConfirmationDialog(
            requireContext(),
            {
                exitCurrentFlow()
            }
        ).show()
    }

    private fun exitCurrentFlow() {
        // In edit mode it pops back to the "edit_medication_<id>" entry and keeps that entry. If
        // no such entry exists, a single pop is done instead.
        if (isEditMode && editMedicationId > 0) {
            val popped = parentFragmentManager.popBackStackImmediate(
                "edit_medication_$editMedicationId",
                0
            )
            if (!popped) {
                parentFragmentManager.popBackStack()
            }
            return
        }

        // INCLUSIVE also removes the "add_medication_step_1" entry, leaving the whole add flow;
        // without it, a single pop is done.
        val popped = parentFragmentManager.popBackStackImmediate(
            "add_medication_step_1",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        if (!popped) {
            parentFragmentManager.popBackStack()
        }
    }
}
