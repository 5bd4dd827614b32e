/*
 * Third step of a four-step medication reminder flow, where each scheduled dose gets a time and a
 * pill count. The fragment reads a MedicationReminderDraft from its arguments. It picks the
 * starting dose rows from saved state, the live adapter, an edit rebuild or evenly spread
 * defaults. Tapping a row records its position and mode, then opens a picker sheet whose fragment
 * result updates that row. The next button is blocked while two doses share a time. When adding,
 * it stores the rows in the draft and opens the note step; when editing, it saves on a background
 * thread, reschedules reminders and pops back to the edit entry.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentReminderSetupBinding
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillFlowExitConfirmationDialog
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.SponsorHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup.ReminderAddNoteFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlin.math.roundToInt

class ReminderDoseSetupFragment : Fragment(R.layout.fragment_reminder_setup) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the background save checks it before
     * touching views.
     */
    private var _binding: FragmentReminderSetupBinding? = null
    private var isEditMode: Boolean = false
    private var isSaving: Boolean = false
    /**
     * Rows read back from saved instance state; setupContent gives them first priority.
     */
    private var restoredDoseItems: ArrayList<ReminderDoseItem>? = null
    /**
     * Together with pendingUpdateMode, this names which row and which field the next picker result
     * belongs to; -1 means no picker is pending. Both are saved in onSaveInstanceState, so a
     * result that arrives after recreation still lands.
     */
    private var pendingUpdatePosition: Int = -1
    private var pendingUpdateMode: String = ""
    /**
     * -1 means no known medication; saving an edit needs a value above 0.
     */
    private var editMedicationId: Long = -1L
    private var existingDoseItems: ArrayList<ReminderDoseItem> = arrayListOf()

    /**
     * The adapter is a fragment property, so its items outlive the view when the fragment returns
     * from the back stack; setupContent relies on this.
     */
    private val doseAdapter: ReminderDoseAdapter by lazy {
        ReminderDoseAdapter(
            onTimeClick = ::onTimePicked,
            onCountClick = ::onCountPicked,
        )
    }

    /**
     * Throws if used outside the view's lifetime.
     */
    private val binding get() = _binding!!

    private var flowDraft: MedicationReminderDraft = MedicationReminderDraft()

    /**
     * In edit mode the progress bar and sponsor image are hidden. This runs after the sponsor
     * banner is bound, so hiding it wins.
     */
    private fun applyEditModeLayout() {
        if (isEditMode) {
            binding.root.findViewById<View>(R.id.progressContainer)?.visibility = View.GONE
            binding.root.findViewById<View>(R.id.sponsorImage)?.visibility = View.GONE
        }
    }

    /**
     * Keeps the stored rows in index order, trims or pads them to the count, and renumbers them
     * from 1. Example: count 3 with stored indexes 2 and 1 gives rows 1 and 2 with their saved
     * times, then default row 3 at 20:00.
     */
    private fun buildDoseItemsForEdit(
        doseCount: Int,
        existing: List<ReminderDoseItem>,
        asNeeded: Boolean,
    ): List<ReminderDoseItem> {
        if (asNeeded) return emptyList()

        // Clamps to 1..10, so 0 becomes 1 and 15 becomes 10.
        val safeCount = doseCount.coerceIn(1, 10)

        if (existing.isEmpty()) {
            return createDefaultDoseItems(safeCount)
        }

        // Sorting by index keeps the user's order whatever order the rows were stored in.
        val existingSorted = existing
            .sortedBy { it.index }
            .map(ReminderDoseItem::copy)

        val reused = existingSorted
            .take(safeCount)
            .mapIndexed { index, item ->
                item.copy(index = index + 1)
            }
            .toMutableList()

        return if (reused.size >= safeCount) {
            reused
        } else {
            // Missing rows take the default time for the same position, so padded doses fit the
            // usual spread.
            val defaults = createDefaultDoseItems(safeCount)
            (reused.size until safeCount).forEach { index ->
                reused.add(
                    defaults[index].copy(index = index + 1)
                )
            }
            reused
        }
    }

    /**
     * Builds count rows of one pill each, on the hour. Example: 4 doses give step 12/3=4, so
     * 08:00, 12:00, 16:00 and 20:00.
     */
    private fun createDefaultDoseItems(doseCount: Int): List<ReminderDoseItem> {
        val safeCount = doseCount.coerceIn(1, 10)

        return List(safeCount) { index ->
            // Doses start at 08:00 and are spread evenly up to 20:00.
            val hour = when (safeCount) {
                1 -> 8
                2 -> if (index == 0) 8 else 20
                else -> {
                    // Integer division: 5 doses give step 3 (8, 11, 14, 17, 20), but 10 doses give
                    // step 1, so the last dose is 17:00.
                    val step = 12 / (safeCount - 1).coerceAtLeast(1)
                    8 + index * step
                }
            }.coerceIn(0, 23)

            ReminderDoseItem(
                index = index + 1,
                hour = hour,
                minute = 0,
                count = 1,
            )
        }
    }

    /**
     * Shows the bottom navigation again and drops the binding before the view goes away.
     */
    override fun onDestroyView() {
        (activity as? HealthActivity)?.setBottomNavigationVisible(true)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Hides the bottom navigation on every resume, so it stays hidden after returning from a
     * picker or the next step.
     */
    override fun onResume() {
        super.onResume()
        (activity as? HealthActivity)?.setBottomNavigationVisible(false)
    }

    /**
     * Saves the current rows as an ArrayList so they can go into the bundle as a Serializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_DOSE_ITEMS, ArrayList(doseAdapter.items))
        outState.putInt(KEY_PENDING_POSITION, pendingUpdatePosition)
        outState.putString(KEY_PENDING_MODE, pendingUpdateMode)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentReminderSetupBinding.bind(view)

        restoredDoseItems = savedInstanceState?.getSerializable(KEY_DOSE_ITEMS) as? ArrayList<ReminderDoseItem>
        savedInstanceState?.let { state ->
            pendingUpdatePosition = state.getInt(KEY_PENDING_POSITION, pendingUpdatePosition)
            pendingUpdateMode = state.getString(KEY_PENDING_MODE) ?: pendingUpdateMode
        }

        // Falls back to an empty draft when no argument was passed.
        flowDraft = (arguments?.getSerializable(KEY_FLOW_DRAFT) as? MedicationReminderDraft)
            ?: MedicationReminderDraft()

        isEditMode = flowDraft.isEditMode
        editMedicationId = flowDraft.medicationId
        existingDoseItems = ArrayList(flowDraft.doseItems)

        // Must run before setupToolbar, setupContent and setupBottomActions, because they all read
        // isEditMode and editMedicationId.
        resolveEditContextFromBackStack()

        setupToolbar()
        SponsorHelper.bindMedicationReminderStandardBanner(binding.root)
        applyEditModeLayout()
        setupHeader()
        setupContent()
        setupBottomActions()

        // Registered on parentFragmentManager, the same manager the picker sheets are shown on,
        // and tied to the view lifecycle so it is removed with the view.
        parentFragmentManager.setFragmentResultListener(
            KEY_REMINDER_PICKER_RESULT,
            viewLifecycleOwner
        ) { _, bundle ->
            val modeKey = bundle.getString(ResultMode.KEY) ?: ""
            // Drops results when no row is pending or when the mode differs. Example: a count
            // result is ignored while a time pick is pending. The pending values are not cleared
            // after a result is applied.
            if (pendingUpdatePosition < 0 || modeKey != pendingUpdateMode) return@setFragmentResultListener

            when (modeKey) {
                ResultMode.MODE_TIME -> {
                    // Missing extras fall back to 08:00 and one pill.
                    val hour = bundle.getInt(ResultMode.KEY_HOUR, 8)
                    val minute = bundle.getInt(ResultMode.KEY_MINUTE, 0)
                    doseAdapter.updateTime(pendingUpdatePosition, hour, minute)
                }

                ResultMode.MODE_COUNT -> {
                    val count = bundle.getInt(ResultMode.KEY_COUNT, 1)
                    doseAdapter.updateCount(pendingUpdatePosition, count)
                }
            }

            // A changed time can create or remove a duplicate, so the button look is refreshed.
            updateSaveButtonState()
        }
    }

    private fun setupToolbar() {
        binding.root.findViewById<View>(R.id.backButton).setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The close button is optional in the layout; when present it is shown and asks before
        // leaving the flow.
        binding.root.findViewById<View>(R.id.flowCloseButton)?.let { closeButton ->
            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                showExitConfirmationDialog()
            }
        }

        // Also switches the title when only a medication id is known.
        if (isEditMode || editMedicationId > 0L) {
            findToolbarTitleText()?.text = getString(R.string.pill_medication_edit_title)
        }
    }

    private fun findToolbarTitleText(): TextView? {
        val rootView = binding.root.findViewById<View>(R.id.appbarLayout)

        return rootView?.findViewById(R.id.titleText)
    }

    private fun setupHeader() {
        val progressTrack = binding.root.findViewById<View>(R.id.progressTrack)
        val progressFill = binding.root.findViewById<View>(R.id.progressFill)
        val stepText = binding.root.findViewById<TextView>(R.id.stepText)

        // Waits for layout so the track has a real width; 0.75 matches step 3 of 4. Example: a 400
        // px track gives a 300 px fill.
        progressTrack.doOnLayout {
            val trackWidth = it.width
            val targetWidth = (trackWidth * 0.75f).roundToInt()

            val params = progressFill.layoutParams
            params.width = targetWidth

            progressFill.layoutParams = params
        }

        stepText.text = "3/4"
    }

    private fun setupContent() {
        // The summary is shown in quotes only when it is not blank.
        flowDraft.summary
            .takeIf { it.isNotBlank() }
            ?.let { value ->
                binding.summaryText.text = "\"$value\""
            }

        binding.doseRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.doseRecyclerView.adapter = doseAdapter

        val draftPlan = flowDraft.toPlanDraft()
        val safeCount = flowDraft.doseCount

        val restored = restoredDoseItems
            ?.toList()
            .orEmpty()

        val currentAdapterItems = doseAdapter.items

        // Priority: saved state after recreation, then rows still held by the adapter on return
        // from the back stack, then an edit rebuild, then defaults.
        val initialItems = when {
            restored.isNotEmpty() -> restored
            currentAdapterItems.isNotEmpty() -> currentAdapterItems
            isEditMode -> buildDoseItemsForEdit(
                doseCount = safeCount,
                existing = existingDoseItems,
                asNeeded = draftPlan.asNeeded,
            )

            else -> createDefaultDoseItems(safeCount)
        }

        doseAdapter.submitList(initialItems)
        updateSaveButtonState()
    }

    private fun setupBottomActions() {
        // The button stays enabled; duplicates only change its look, and the click handler does
        // the real check.
        binding.pillAddNextButton.isEnabled = true

        if (isEditMode) {
            binding.pillAddNextButton.text = getString(R.string.pill_save)
        }

        updateSaveButtonState()

        binding.pillAddNextButton.setOnClickListener {
            // Stops a second save while one is running.
            if (isSaving) return@setOnClickListener

            if (hasDuplicateDoseTimes()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.pill_duplicate_dose_time_error),
                    Toast.LENGTH_SHORT,
                ).show()
                return@setOnClickListener
            }

            if (isEditMode) {
                saveReminderSetupEdit()
                return@setOnClickListener
            }

            // The count is reset to the list length, so the draft matches the rows the user
            // actually set.
            flowDraft.doseItems = ArrayList(doseAdapter.items)
            flowDraft.doseCount = flowDraft.doseItems.size

            // Named back stack entry, so pressing back on the note step returns here.
            parentFragmentManager.beginTransaction()
                .replace(
                    R.id.pillFlowContainer,
                    ReminderAddNoteFragment.newInstance(flowDraft),
                    "note_step_4",
                )
                .addToBackStack("note_step_4")
                .commit()
        }
    }

    /**
     * Returns silently without a positive medication id.
     */
    private fun saveReminderSetupEdit() {
        if (editMedicationId <= 0L) return

        val appContext = requireContext().applicationContext
        val planDraft = flowDraft.toPlanDraft()
        // A blank frequency is saved as DAILY.
        val frequencyType = planDraft.frequencyType
            .ifBlank { "DAILY" }
        // As-needed plans save no dose rows and a null daily count.
        val doseItems = if (planDraft.asNeeded) {
            emptyList()
        } else {
            doseAdapter.items
        }
        val doseCount = if (planDraft.asNeeded) {
            null
        } else {
            doseItems.size
        }

        // Set before the coroutine starts; only failure resets them, because success leaves the
        // screen.
        isSaving = true
        binding.pillAddNextButton.isEnabled = false

        // The repository write and the scheduler sync share one runCatching, so an exception in
        // either goes to onFailure.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val repository = MedicationReminderRepository(appContext)

                repository.replaceMedicationPlan(
                    medicationId = editMedicationId,
                    frequencyType = frequencyType,
                    plan = planDraft,
                    doseItems = doseItems,
                    doseCountPerDay = doseCount,
                )

                MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
            }

            withContext(Dispatchers.Main) {
                // If the view was destroyed during the save, no result is sent and no navigation
                // happens.
                val currentBinding = _binding ?: return@withContext

                result
                    .onSuccess {
                        val resultBundle = Bundle().apply {
                            putLong(
                                "result_updated_medication_id",
                                editMedicationId,
                            )
                        }

                        // Tells the listener for "request_medication_updated" which medication
                        // changed.
                        parentFragmentManager.setFragmentResult(
                            "request_medication_updated",
                            resultBundle,
                        )

                        @Suppress("DEPRECATION")
                        lifecycleScope.launchWhenResumed {
                            // Back in the app, this runs inside the fragment manager's own state
                            // change, where an immediate pop throws: the pop waits for the next turn.
                            yield()
                            // Flag 0 pops the entries above the edit entry but keeps that entry
                            // itself. The literal prefix matches KEY_EDIT_BACK_STACK.
                            val popped = parentFragmentManager.popBackStackImmediate(
                                "edit_medication_$editMedicationId",
                                0,
                            )

                            // With no matching entry, only this step is removed.
                            if (!popped) {
                                parentFragmentManager.popBackStack()
                            }
                        }
                    }
                    .onFailure {
                        // Re-enables saving so the user can retry.
                        isSaving = false
                        currentBinding.pillAddNextButton.isEnabled = true
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.pill_save_error),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
            }
        }
    }

    /**
     * The pending row and mode must be set before the sheet opens, so the result listener can
     * match what comes back.
     */
    fun onTimePicked(position: Int, hour: Int, minute: Int) {
        pendingUpdatePosition = position
        pendingUpdateMode = ResultMode.MODE_TIME

        ReminderPickerBottomSheet.forTime(hour, minute)
            .show(parentFragmentManager, "time_picker_sheet")
    }

    internal fun onCountPicked(position: Int, count: Int) {
        pendingUpdatePosition = position
        pendingUpdateMode = ResultMode.MODE_COUNT

        ReminderPickerBottomSheet.forCount(count)
            .show(parentFragmentManager, "count_picker_sheet")
    }

    /**
     * Only confirming the dialog leaves the flow.
     */
    private fun showExitConfirmationDialog() {
        PillFlowExitConfirmationDialog(
            requireContext(),
            {
                exitCurrentFlow()
            },
        ).show()
    }

    /**
     * Edit mode returns to the edit entry and keeps it. Add mode pops inclusive of the first add
     * step, which removes the whole add flow.
     */
    private fun exitCurrentFlow() {
        if (isEditMode && editMedicationId > 0L) {
            val popped = parentFragmentManager.popBackStackImmediate(
                KEY_EDIT_BACK_STACK + editMedicationId,
                0,
            )

            if (!popped) {
                parentFragmentManager.popBackStack()
            }

            return
        }

        val firstStepPopped = parentFragmentManager.popBackStackImmediate(
            KEY_ADD_BACK_STACK,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )

        if (!firstStepPopped) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun updateSaveButtonState() {
        // Picker results can arrive when there is no view; then there is nothing to style.
        if (_binding == null) return

        val isDisabled = hasDuplicateDoseTimes()
        val backgroundColor = if (isDisabled) {
            requireContext().getColor(R.color.pillReminderNextDisabled)
        } else {
            requireContext().getColor(R.color.pillReminderNextEnabled)
        }

        binding.pillAddNextButton.backgroundTintList =
            ColorStateList.valueOf(backgroundColor)
        binding.pillAddNextButton.alpha = if (isDisabled) 0.85f else 1f
    }

    /**
     * Compares doses by minute of the day. Example: 08:30 becomes 510, and a second row at 08:30
     * makes add return false, so any returns true. An empty list gives false.
     */
    private fun hasDuplicateDoseTimes(): Boolean {
        val seen = hashSetOf<Int>()

        return doseAdapter.items.any { item ->
            val minuteOfDay = item.hour * 60 + item.minute
            !seen.add(minuteOfDay)
        }
    }

    /**
     * Fallback when the draft does not mark an edit. It scans from the top of the back stack for
     * the newest entry named with the edit prefix. Example: "edit_medication_42" sets id 42 and
     * edit mode. Names with a non-numeric suffix are skipped.
     */
    private fun resolveEditContextFromBackStack() {
        if (isEditMode && editMedicationId > 0L) {
            return
        }

        for (index in parentFragmentManager.backStackEntryCount - 1 downTo 0) {
            val entryName = parentFragmentManager.getBackStackEntryAt(index).name
                ?: continue

            if (!entryName.startsWith(KEY_EDIT_BACK_STACK)) {
                continue
            }

            val medicationId = entryName
                .removePrefix(KEY_EDIT_BACK_STACK)
                .toLongOrNull()

            if (medicationId != null) {
                editMedicationId = medicationId
                isEditMode = true
                return
            }
        }
    }

    /**
     * Bundle keys and mode values used in picker results.
     */
    private object ResultMode {
        const val KEY = "result_mode"
        const val MODE_TIME = "mode_time"
        const val MODE_COUNT = "mode_count"

        const val KEY_HOUR = "result_hour"
        const val KEY_MINUTE = "result_minute"
        const val KEY_COUNT = "result_count"
    }

    companion object {
        private const val KEY_FLOW_DRAFT = "arg_flow_draft"
        private const val KEY_DOSE_ITEMS = "key_dose_items"
        private const val KEY_PENDING_POSITION = "key_pending_position"
        private const val KEY_PENDING_MODE = "key_pending_mode"
        private const val KEY_REMINDER_PICKER_RESULT = "reminder_picker_result"
        private const val KEY_ADD_BACK_STACK = "add_medication_step_1"
        /**
         * A medication id is appended to this prefix to form the edit flow's back stack name.
         */
        private const val KEY_EDIT_BACK_STACK = "edit_medication_"

        /**
         * The draft travels as a Serializable argument and is read back in onViewCreated.
         */
        fun newInstance(draft: MedicationReminderDraft): ReminderDoseSetupFragment {
            return ReminderDoseSetupFragment().apply {
                arguments = bundleOf(KEY_FLOW_DRAFT to draft)
            }
        }
    }
}
