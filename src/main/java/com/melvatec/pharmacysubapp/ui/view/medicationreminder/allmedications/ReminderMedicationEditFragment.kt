/*
 * Shows one stored medication's name, frequency, reminder and note rows, and opens a sub-flow to
 * edit each, or deletes the medication. The medication id comes from the arguments.
 * loadMedicationDetail reads it on the IO dispatcher and caches the medication, its plan and its
 * week days in fields, then renders on the main thread. Each open*Edit method builds a draft from
 * that cache and replaces the shared pillFlowContainer with an edit screen. When the edit screen
 * reports an update for this id, the detail is loaded again. Deletion reports its own fragment
 * result and pops back.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses
import com.melvatec.pharmacysubapp.databinding.FragmentPillEditMedicationBinding
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.MealTiming
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseItem
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseSetupFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup.ReminderFrequencyFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup.ReminderInfoFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationPlanDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup.ReminderAddNoteFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderMedicationEditFragment : Fragment(R.layout.fragment_pill_edit_medication) {

    /**
     * Cache filled only by loadMedicationDetail; the edit openers return early while it is still
     * null.
     */
    private var medicationWithDoses: MedicationWithDoses? = null
    private var medicationPlan: MedicationPlanEntity? = null
    /**
     * Week days from the last load, copied into each plan draft by buildPlanDraft.
     */
    private var selectedWeekDays: List<Int> = emptyList()

    private var _binding: FragmentPillEditMedicationBinding? = null
    /**
     * Throws outside the span between onViewCreated and onDestroyView, so the coroutines check
     * _binding before touching the view.
     */
    private val binding get() = _binding!!

    private val medicationId: Long
        get() {
            // Gives -1 when there are no arguments or the key is missing; callers treat any value
            // of 0 or below as invalid.
            return arguments?.getLong(ARG_MEDICATION_ID, -1L) ?: -1L

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must exist before the listeners below are attached, since each of them goes
        // through binding.
        _binding = FragmentPillEditMedicationBinding.bind(view)

        setupToolbar()
        setupActions()

        // Alt flowlardan değişiklik sonucu geldiğinde detail yeniden yüklenecek.
        observeUpdateResult()





        // The listener is registered before the first load, so a result that arrives while the
        // load runs still triggers a reload.
        loadMedicationDetail()
    }

    override fun onDestroyView() {
        // lifecycleScope lives as long as the fragment, not its view, so this null is what the
        // coroutine checks use to skip UI work after the view is gone.
        _binding = null

        super.onDestroyView()
    }

    private fun setupToolbar() {
        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()

        }
















    }





    private fun setupActions() {
        binding.nameEditAction.setOnClickListener {
            openInfoEdit()

        }

        binding.frequencyEditAction.setOnClickListener {
            openFrequencyEdit()

        }

        binding.reminderEditAction.setOnClickListener {
            openReminderSetupEdit()
        }

        binding.noteEditAction.setOnClickListener {
            openNoteEdit()

        }

        binding.deleteMedicationText.setOnClickListener {
            deleteMedication()

        }
    }






    /**
     * viewLifecycleOwner removes the listener with the view. A result carrying a different
     * medication id is ignored, and a missing id reads as -1.
     */
    private fun observeUpdateResult() {
        parentFragmentManager.setFragmentResultListener(
            "request_medication_updated",
            viewLifecycleOwner
        ) { _, bundle ->
            val updatedId = bundle.getLong(
                "result_updated_medication_id",
                -1L
            )

            if (updatedId == medicationId) {
                loadMedicationDetail()

            }
        }
    }

    private fun loadMedicationDetail() {
        // An invalid id closes the screen without querying the repository.
        if (medicationId <= 0L) {
            parentFragmentManager.popBackStack()

            return
        }

        // The query runs on IO and the rendering is switched back to Main; the fields are assigned
        // on Main too, so the click handlers read them on one thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val repository = MedicationReminderRepository(requireContext().applicationContext)
            val detail =
                repository.getMedicationEditDetail(medicationId)
            val loadedMedication = detail.medicationWithDoses
            val loadedPlan = detail.plan

            withContext(Dispatchers.Main) {
                // The view may have been destroyed while the query ran.
                if (_binding == null) {
                    return@withContext

                }

                // A medication that no longer exists, for example after a delete, closes the
                // screen. A missing plan is allowed and is rendered with fallbacks.
                if (loadedMedication == null) {
                    parentFragmentManager.popBackStack()

                    return@withContext
                }

                medicationWithDoses = loadedMedication
                medicationPlan = loadedPlan
                selectedWeekDays = detail.weekDays

                renderMedication(
                    medicationWithDoses =
                        loadedMedication,
                    medicationPlan =
                        loadedPlan
                )
            }
        }
    }

    private fun renderMedication(
        medicationWithDoses: MedicationWithDoses,
        medicationPlan: MedicationPlanEntity?
    ) {
        val medication = medicationWithDoses.medication
        binding.nameValueText.text =
            medication.name

        binding.frequencyValueText.text =
            buildFrequencyValueText(
                medicationWithDoses =
                    medicationWithDoses,
                medicationPlan =
                    medicationPlan
            )

        // The reminder row shows the medication's dose text, or the placeholder when that text is
        // null or blank; the note row below follows the same rule.
        binding.reminderValueText.text =
            medication.dose.takeIf { !it.isNullOrBlank() }

                ?:
                getString(
                    R.string.pill_edit_value_placeholder
                )

        binding.noteValueText.text =
            medication.note.takeIf { !it.isNullOrBlank() }

                ?:
                getString(
                    R.string.pill_edit_value_placeholder
                )
    }

    private fun buildFrequencyValueText(
        medicationWithDoses: MedicationWithDoses,
        medicationPlan: MedicationPlanEntity?
    ): String {
        // Shows the number of doses a day, which is the number of stored doses: doses at 09:00 and
        // 21:00 of one pill each show 2. With no doses it falls back to the plan's timesPerDay,
        // then to the placeholder.
        if (medicationWithDoses.doses.isNotEmpty()) {
            return getString(
                R.string.pill_medication_detail_count,
                medicationWithDoses.doses.size
            )
        }

        // A null plan, or a plan with a null timesPerDay, counts as 0, and 0 or a negative count
        // falls through to the placeholder.
        val timesPerDay = medicationPlan?.timesPerDay ?: 0

        if (timesPerDay > 0) {
            return getString(
                R.string.pill_medication_detail_count,
                timesPerDay
            )
        }

        return getString(
            R.string.pill_edit_value_placeholder
        )
    }

    /**
     * Opens the name and type editor. It does nothing until the detail has loaded.
     */
    fun openInfoEdit() {
        val medication =
            medicationWithDoses?.medication ?: return
        val draft = MedicationReminderDraft(
            medicationId = medication.id,
            isEditMode = true,
            medicationName = medication.name,
            medicationType = medication.type,
            medicationDose = medication.dose
        )

        // The tag is used both as the fragment tag and as the back-stack name, so back returns to
        // this screen, whose result listener then reloads it.
        parentFragmentManager
            .beginTransaction()
            .replace(
                R.id.pillFlowContainer,

                ReminderInfoFragment
                    .newInstance(draft),
                TAG_INFO_EDIT
            )
            .addToBackStack(
                TAG_INFO_EDIT
            )
            .commit()
    }

    /**
     * Opens the frequency editor, prefilled with the plan and the current doses.
     */
    fun openFrequencyEdit() {
        val medication =
            medicationWithDoses?.medication ?: return
        val planDraft = buildPlanDraft(
            medicationPlan =
                medicationPlan
        )
        // Doses are sorted by doseIndex and renumbered from 1 without gaps, so stored indexes 0, 2
        // and 5 become items 1, 2 and 3.
        val doses = medicationWithDoses
            ?.doses
            .orEmpty()
            .sortedBy { dose ->
                dose.doseIndex
            }
            .mapIndexed { index, dose ->
                ReminderDoseItem(
                    index =
                        index + 1,
                    hour =
                        dose.hour,
                    minute =
                        dose.minute,
                    count =
                        dose.count,
                    mealTiming =
                        toMealTimingEnum(
                            dose.mealTiming
                        )
                )
            }
        // Same fallback chain as buildPlanDraft: the plan's type, then the medication's type, and
        // a blank result keeps the draft's value. For example, with no plan and a medication type
        // of WEEKLY this gives WEEKLY; when both are blank it gives DAILY.
        planDraft.frequencyType =
            (medicationPlan?.frequencyType
                ?: medication.frequencyType)
                .orEmpty()
                .ifBlank { planDraft.frequencyType }

        val draft = MedicationReminderDraft.fromPlanDraft(
            medicationId =
                medication.id,
            medicationName =
                medication.name,
            medicationType =
                medication.type,
            medicationDose =
                medication.dose,
            planDraft =
                planDraft,
            doseItems =
                doses
        )

        parentFragmentManager
            .beginTransaction()
            .replace(
                R.id.pillFlowContainer,

                ReminderFrequencyFragment
                    .newInstance(draft),
                TAG_FREQUENCY_EDIT
            )
            .addToBackStack(
                TAG_FREQUENCY_EDIT
            )
            .commit()
    }

    fun openNoteEdit() {
        val medication =
            medicationWithDoses?.medication ?: return
        val draft = MedicationReminderDraft(
            medicationId = medication.id,
            isEditMode = true,
            medicationName = medication.name,
            medicationType = medication.type,
            medicationDose = medication.dose,
            note = medication.note.orEmpty()
        )

        parentFragmentManager
            .beginTransaction()
            .replace(
                R.id.pillFlowContainer,

                ReminderAddNoteFragment
                    .newInstance(draft),
                TAG_NOTE_EDIT
            )
            .addToBackStack(
                TAG_NOTE_EDIT
            )
            .commit()
    }

    /**
     * Opens the dose time editor. Its dose list is built the same way as in openFrequencyEdit, but
     * the frequency type comes from buildPlanDraft alone.
     */
    fun openReminderSetupEdit() {
        val medication =
            medicationWithDoses?.medication ?: return
        val planDraft = buildPlanDraft(
            medicationPlan =
                medicationPlan
        )
        val doses = medicationWithDoses
            ?.doses
            .orEmpty()
            .sortedBy { dose ->
                dose.doseIndex
            }
            .mapIndexed { index, dose ->
                ReminderDoseItem(
                    index =
                        index + 1,
                    hour =
                        dose.hour,
                    minute =
                        dose.minute,
                    count =
                        dose.count,
                    mealTiming =
                        toMealTimingEnum(
                            dose.mealTiming
                        )
                )
            }

        val draft = MedicationReminderDraft.fromPlanDraft(
            medicationId =
                medication.id,
            medicationName =
                medication.name,
            medicationType =
                medication.type,
            medicationDose =
                medication.dose,
            planDraft =
                planDraft,
            doseItems =
                doses
        )

        // Sets how many dose rows the editor expects. An as-needed plan gets 0. Otherwise the
        // plan's timesPerDay is used, or the number of stored doses with a minimum of 1. For
        // example, with no plan and 3 doses this gives 3, and with no plan and no doses it gives
        // 1.
        draft.doseCount =
            if (planDraft.asNeeded) {
                0

            } else {
                planDraft.timesPerDay
                    ?: doses.size.coerceAtLeast(1)
            }

        parentFragmentManager
            .beginTransaction()
            .replace(
                R.id.pillFlowContainer,

                ReminderDoseSetupFragment
                    .newInstance(draft),
                TAG_REMINDER_EDIT
            )
            .addToBackStack(
                TAG_REMINDER_EDIT
            )
            .commit()
    }

    /**
     * Turns the cached plan into an editable draft. With no plan, the interval fields default to
     * 1, the first, end, times-per-day and cycle fields stay null, and asNeeded is false.
     */
    private fun buildPlanDraft(
        medicationPlan: MedicationPlanEntity?
    ): MedicationPlanDraft {
        val frequencyType =
            medicationPlan?.frequencyType
                ?: medicationWithDoses
                    ?.medication
                    ?.frequencyType
                ?: ""

        return MedicationPlanDraft(
            frequencyType =
                frequencyType.ifBlank {
                    "DAILY"
                },
            firstDoseAtMillis =
                medicationPlan?.firstDoseAt,
            endDoseAtMillis =
                medicationPlan?.endDoseAt,
            timesPerDay =
                medicationPlan?.timesPerDay,
            everyXDays =
                medicationPlan?.everyXDays ?: 1,
            everyXWeeks =
                medicationPlan?.everyXWeeks ?: 1,
            everyXMonths =
                medicationPlan?.everyXMonths ?: 1,
            cycleTakeDays =
                medicationPlan?.cycleTakeDays,
            cycleSkipDays =
                medicationPlan?.cycleSkipDays,
            weekDays =
                ArrayList(selectedWeekDays),
            asNeeded =
                medicationPlan?.asNeeded
                    ?: false
        )
    }

    /**
     * Maps the stored meal timing text to the enum. Any value other than the three listed ones
     * becomes ANY_TIME.
     */
    private fun toMealTimingEnum(
        value: String
    ): MealTiming {
        return when (value) {
            "BEFORE_MEAL" -> {
                MealTiming.BEFORE_MEAL
            }
            "DURING_MEAL" -> {
                MealTiming.DURING_MEAL
            }
            "AFTER_MEAL" -> {
                MealTiming.AFTER_MEAL
            }
            else -> {
                MealTiming.ANY_TIME
            }
        }
    }

    /**
     * Deletes the medication, resyncs the reminders, and on success tells the listener of the
     * medication-deleted request which id was removed.
     */
    fun deleteMedication() {
        if (medicationId <= 0L) return

        // The application context is taken on the main thread before the IO work, so the
        // background block does not read the fragment's context.
        val appContext =
            requireContext().applicationContext

        lifecycleScope
            .launch(Dispatchers.IO) {
                // The delete and the reminder sync share one runCatching. A failure in the sync
                // after a successful delete also shows the error toast and leaves this screen
                // open.
                val result = runCatching {
                    val repository =
                        MedicationReminderRepository(
                            appContext
                        )

                    repository.deleteMedication(
                        medicationId
                    )

                    // Runs after the delete, so the next seven days of reminders are rebuilt
                    // without this medication.
                    MedicationReminderScheduler
                        .syncNextSevenDaysNow(
                            appContext
                        )
                }

                withContext(Dispatchers.Main) {
                    if (_binding == null) {
                        return@withContext

                    }

                    if (result.isFailure) {
                        Toast.makeText(
                            requireContext(),
                            getString(
                                R.string
                                    .pill_delete_error
                            ),
                            Toast.LENGTH_SHORT
                        ).show()

                        return@withContext
                    }

                    // The result is set before popping, so the screen underneath can drop the
                    // deleted id when it receives the result.
                    parentFragmentManager
                        .setFragmentResult(
                            "request_medication_deleted",
                            Bundle().apply {
                                putLong(
                                    "result_deleted_medication_id",
                                    medicationId
                                )
                            }
                        )

                    parentFragmentManager
                        .popBackStack()
                }
            }
    }

    companion object {
        /**
         * The argument key that newInstance writes and medicationId reads.
         */
        const val ARG_MEDICATION_ID =
            "medication_id"

        /**
         * Each TAG constant names both the edit fragment and its back-stack entry in the open*Edit
         * methods.
         */
        const val TAG_FREQUENCY_EDIT =
            "medication_frequency_edit"

        const val TAG_INFO_EDIT =
            "medication_info_edit"

        const val TAG_NOTE_EDIT =
            "medication_note_edit"

        const val TAG_REMINDER_EDIT =
            "medication_reminder_edit"

        /**
         * Builds the screen for one medication id; this fragment reads the id only from these
         * arguments.
         */
        fun newInstance(
            medicationId: Long
        ): ReminderMedicationEditFragment {
            return ReminderMedicationEditFragment()
                .apply {
                    arguments = Bundle().apply {
                        putLong(
                            ARG_MEDICATION_ID,
                            medicationId
                        )
                    }
                }
        }
    }
}
