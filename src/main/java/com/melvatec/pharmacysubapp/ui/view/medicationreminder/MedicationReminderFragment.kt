/*
 * Most events run through loadSchedule: resume, day taps, status writes, child fragment results,
 * the dose-status broadcast, the permission result and a return to the home. That method redraws
 * the week strip from MedicationReminderViewModel, then asks it for data. When the callback runs
 * and the view still exists, it builds the schedule state, renders the dose rows and may show the
 * weekly notification prompt. Flow screens are added to pillFlowContainer under tags with
 * back-stack entries, and handleBackStackChanged uses the child back-stack count to switch the
 * container, the back callback and the activity's bottom navigation. The binding lives only
 * between onCreateView and onDestroyView, so loadSchedule and its callback check _binding before
 * they touch any view.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.FragmentMedicationReminderBinding
import com.melvatec.pharmacysubapp.databinding.ItemPillScheduleMedicationBinding
import com.melvatec.pharmacysubapp.databinding.ItemPillScheduleRowBinding
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications.ReminderAllMedicationsFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.bottomsheet.MedicationStatusBottomSheet
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillNotificationPermissionDialog
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.MedicationNotificationPermissionHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.SponsorHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup.ReminderInfoFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationReminderScheduleState
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.PillDoseRow
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderUiUpdateNotifier
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyLogType
import com.melvatec.pharmacysubapp.utils.extentions.logScreen

/**
 * Home of the medication reminder tab: a seven-day strip, the selected day's doses grouped by time
 * with Taken/Missed buttons, and the entries into the add flow and the medication list. The flow
 * screens are stacked in pillFlowContainer on this fragment's child fragment manager.
 */
class MedicationReminderFragment : Fragment() {

    private var _binding: FragmentMedicationReminderBinding? = null
    /**
     * The !! throws NullPointerException outside the view's lifetime, so code that may run late
     * checks _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * The view model is scoped to this fragment, so the selected day survives configuration
     * changes.
     */
    private val viewModel: MedicationReminderViewModel by viewModels()
    /**
     * The launcher is registered in onCreate because a result launcher must be registered before
     * the fragment starts.
     */
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    // A Taken/Missed tap on a reminder notification changes a dose while this screen is open.
    private val doseStatusReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored, and the whole schedule is reloaded.
        override fun onReceive(context: Context, intent: Intent) {
            loadSchedule()
        }
    }

    /**
     * The callback starts disabled; handleBackStackChanged enables it only while a flow screen is
     * on the child back stack, so back closes that screen instead of the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // This pops one screen, and the back-stack listener then updates the container and
            // this callback.
            childFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The grant result is not read; onNotificationPermissionResult only reloads the schedule.
        notificationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { onNotificationPermissionResult() }
        // A reminder notification names the dose time; the strip opens on that day once.
        val scheduledAt = arguments?.getLong(ARG_SCHEDULED_AT, -1L) ?: -1L
        // A missing argument reads as -1, so only a positive time selects a day. After recreation
        // savedInstanceState is non-null, and the retained view model keeps the user's current
        // day.
        if (savedInstanceState == null && scheduledAt > 0L) {
            viewModel.selectDay(scheduledAt)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMedicationReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        childFragmentManager.addOnBackStackChangedListener { handleBackStackChanged() }

        binding.addMedicationButton.setOnClickListener { openAddMedication() }
        binding.addMedicationText.setOnClickListener { openAddMedication() }
        binding.allMedicationsText.setOnClickListener { openAllMedications() }
        binding.closeButton.setOnClickListener { requireActivity().finish() }
        // Strip position i stands for getWeekDays()[i].
        dayItems().forEachIndexed { index, dayItem ->
            dayItem.setOnClickListener { onDayItemClick(index) }
        }
        SponsorHelper.bindMedicationReminderStandardBanner(binding.root)

        // These child results only reload the schedule; their keys must match the ones the flow
        // screens set.
        childFragmentManager.setFragmentResultListener(REQUEST_ADD_SAVED, viewLifecycleOwner) { _, _ -> loadSchedule() }
        childFragmentManager.setFragmentResultListener(REQUEST_UPDATED, viewLifecycleOwner) { _, _ -> loadSchedule() }
        childFragmentManager.setFragmentResultListener(REQUEST_DELETED, viewLifecycleOwner) { _, _ -> loadSchedule() }
        // The status sheet's result writes the chosen status. A missing status string becomes
        // PENDING, and missing ids read as 0.
        childFragmentManager.setFragmentResultListener(
            MedicationStatusBottomSheet.REQUEST_KEY, viewLifecycleOwner
        ) { _, result ->
            viewModel.updateDoseStatus(
                medicationId = result.getLong(MedicationStatusBottomSheet.RESULT_MEDICATION_ID),
                planId = result.getLong(MedicationStatusBottomSheet.RESULT_PLAN_ID),
                doseId = result.getLong(MedicationStatusBottomSheet.RESULT_DOSE_ID),
                scheduledAt = result.getLong(MedicationStatusBottomSheet.RESULT_SCHEDULED_AT),
                status = result.getString(MedicationStatusBottomSheet.RESULT_STATUS) ?: STATUS_PENDING
            ) { loadSchedule() }
        }

        // Brings the container, the back callback and the bottom navigation in line with the child
        // back stack as it stands now, including screens restored after recreation.
        handleBackStackChanged()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered from onStart to onStop, so broadcasts arrive only while the
        // screen is visible, and onResume reloads to catch changes made while it was stopped.
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        ContextCompat.registerReceiver(
            requireContext(),
            doseStatusReceiver,
            IntentFilter(MedicationReminderUiUpdateNotifier.ACTION_DOSE_STATUS_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        // This must pair with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(doseStatusReceiver)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged only when the home itself is on top, not a flow screen.
        if (childFragmentManager.backStackEntryCount == 0) {
            logScreen(PharmacyLogType.MEDICATION_REMINDER.type)
        }
        // Reloading on every resume picks up changes made elsewhere while this screen was in the
        // background.
        loadSchedule()
    }

    override fun onDestroyView() {
        // Late callbacks check _binding, so clearing it keeps them from touching a destroyed view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * A tap on the reminder tab of the bottom navigation leaves any open flow screen for the home.
     */
    fun popToHomeFromBottomNavigation() {
        // Returns when the fragment is detached, since childFragmentManager then throws, and after
        // state is saved, since popping then throws IllegalStateException.
        if (!isAdded || childFragmentManager.isStateSaved) return
        if (childFragmentManager.backStackEntryCount > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the back-stack
            // listener then shows the home.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun handleBackStackChanged() {
        // Returns when the view is gone, because the listener can fire without a view.
        val binding = _binding ?: return
        val flowOpen = childFragmentManager.backStackEntryCount > 0
        binding.pillFlowContainer.visibility = if (flowOpen) View.VISIBLE else View.GONE
        backPressedCallback.isEnabled = flowOpen
        // Back on the home, the bottom navigation is shown and the schedule is reloaded, since the
        // closed flow may have changed the data.
        if (!flowOpen) {
            (activity as? HealthActivity)?.setBottomNavigationVisible(true)
            loadSchedule()
        }
    }

    private fun openAddMedication() {
        // A screen with this tag that is already present is not added a second time.
        if (childFragmentManager.findFragmentByTag(TAG_ADD_STEP_1) != null) return
        // add, not replace, keeps the home beneath the new screen; the back-stack entry carries
        // the tag as its name.
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.pillFlowContainer, ReminderInfoFragment(), TAG_ADD_STEP_1)
            .addToBackStack(TAG_ADD_STEP_1)
            .commit()
    }

    private fun openAllMedications() {
        if (childFragmentManager.findFragmentByTag(TAG_ALL_MEDICATIONS) != null) return
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.pillFlowContainer, ReminderAllMedicationsFragment(), TAG_ALL_MEDICATIONS)
            .addToBackStack(TAG_ALL_MEDICATIONS)
            .commit()
    }

    private fun onDayItemClick(index: Int) {
        // An index past the returned days does nothing.
        val day = viewModel.getWeekDays().getOrNull(index) ?: return
        viewModel.selectDay(day.dayStartMillis)
        loadSchedule()
    }

    private fun loadSchedule() {
        if (_binding == null) return
        renderWeekDays()
        // The callback checks _binding again, because the view may be destroyed before the data
        // arrives.
        viewModel.loadMedicationData { data ->
            if (_binding == null) return@loadMedicationData
            val state = viewModel.buildMedicationSchedule(data)
            renderSchedule(state)
            maybeShowNotificationPrompt(state)
        }
    }

    private fun renderWeekDays() {
        val days = viewModel.getWeekDays()
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.pillReminderDaySelectedBg)
        // getWeekDays must return at most seven days, because each index addresses one of the
        // seven fixed views.
        days.forEachIndexed { index, day ->
            dayNames()[index].text = day.dayName
            dayNumbers()[index].text = day.dayNumber
            // 0 is a fully transparent color, which clears the highlight from unselected days.
            dayItems()[index].setBackgroundColor(if (day.isSelected) selectedColor else 0)
            dayNumbers()[index].setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (day.isToday) R.color.pillReminderPrimary else R.color.textDark
                )
            )
        }
    }

    private fun renderSchedule(state: MedicationReminderScheduleState) {
        val hasDoses = state.groups.isNotEmpty()
        binding.clPrNoMedicine.visibility = if (hasDoses) View.GONE else View.VISIBLE
        binding.medicationContentContainer.visibility = if (hasDoses) View.VISIBLE else View.GONE
        // The list link follows its own flag, so it shows whenever any medication is stored, even
        // on a day with no doses.
        binding.allMedicationsText.visibility = if (state.hasAnyMedicationInDb) View.VISIBLE else View.GONE
        // The container is cleared first, since each reload inflates every row again.
        binding.medicationContentContainer.removeAllViews()

        val inflater = layoutInflater
        state.groups.forEachIndexed { groupIndex, group ->
            val rowBinding = ItemPillScheduleRowBinding.inflate(inflater, binding.medicationContentContainer, true)
            rowBinding.timeText.text = group.timeLabel
            // The last group hides its timeline line but keeps its space; with three groups, only
            // the first two show it.
            rowBinding.timelineLine.visibility =
                if (groupIndex == state.groups.lastIndex) View.INVISIBLE else View.VISIBLE
            group.rows.forEachIndexed { rowIndex, row ->
                val item = ItemPillScheduleMedicationBinding.inflate(inflater, rowBinding.medicationItemsContainer, true)
                bindDoseRow(item, row)
                item.itemDivider.visibility = if (rowIndex == group.rows.lastIndex) View.GONE else View.VISIBLE
            }
        }
    }

    private fun bindDoseRow(item: ItemPillScheduleMedicationBinding, row: PillDoseRow) {
        item.medicationNameText.text = row.medicationName
        item.medicationDetailText.text = row.detail
        item.medicationNoteText.text = row.note.orEmpty()
        item.medicationNoteText.visibility = if (row.note.isNullOrBlank()) View.GONE else View.VISIBLE
        item.medicationTypeIcon.setImageResource(row.iconRes)

        // Statuses are compared as strings. A pending row shows the buttons, and any other row
        // shows the status text, which is blank for an unknown value.
        val pending = row.status == STATUS_PENDING
        item.pendingActionContainer.visibility = if (pending) View.VISIBLE else View.GONE
        item.statusText.visibility = if (pending) View.GONE else View.VISIBLE
        item.statusText.text = when (row.status) {
            STATUS_TAKEN -> getString(R.string.pill_status_taken)
            STATUS_MISSED -> getString(R.string.pill_status_missed)
            else -> ""
        }
        // When canRespond is false, both buttons are disabled and a tap on the row does nothing.
        item.takenButton.isEnabled = row.canRespond
        item.missedButton.isEnabled = row.canRespond
        item.takenButton.setOnClickListener { updateStatus(row, STATUS_TAKEN) }
        item.missedButton.setOnClickListener { updateStatus(row, STATUS_MISSED) }
        // An answered dose can be changed from the status sheet.
        item.root.setOnClickListener {
            // Pending rows answer through their buttons, so only answered rows that can still
            // respond open the sheet.
            if (pending || !row.canRespond) return@setOnClickListener
            // The sheet is shown on the child manager, where the REQUEST_KEY listener in
            // onViewCreated waits; a null planId is sent as 0.
            MedicationStatusBottomSheet.newInstance(
                medicationId = row.medicationId,
                planId = row.planId ?: 0L,
                doseId = row.doseId,
                scheduledAtMillis = row.scheduledAt,
                status = row.status,
                name = row.medicationName,
                detail = row.detail,
                note = row.note,
                iconRes = row.iconRes
            ).show(childFragmentManager, MedicationStatusBottomSheet::class.java.simpleName)
        }
    }

    private fun updateStatus(row: PillDoseRow, status: String) {
        // Writes the tapped status and reloads once the view model calls back.
        viewModel.updateDoseStatus(
            medicationId = row.medicationId,
            planId = row.planId ?: 0L,
            doseId = row.doseId,
            scheduledAt = row.scheduledAt,
            status = status
        ) { loadSchedule() }
    }

    private fun maybeShowNotificationPrompt(state: MedicationReminderScheduleState) {
        // Returns when the fragment is detached, as the data callback can arrive late.
        val context = context ?: return
        // Only medications with notifications turned on trigger the prompt, and only while this
        // screen is in front.
        if (!state.hasNotificationEnabledMedication || !isResumed) return
        if (!MedicationNotificationPermissionHelper.shouldShowWeeklyPrompt(context)) return
        // The prompt is marked before it is shown, so a dismissed dialog still counts for the
        // week.
        MedicationNotificationPermissionHelper.markWeeklyPromptShown(context)
        PillNotificationPermissionDialog(context) { onNotificationPermissionAllow() }.show()
    }

    private fun onNotificationPermissionAllow() {
        val activity = activity ?: return
        // Asks through the system dialog when the helper allows a request; otherwise it opens the
        // app's notification settings.
        if (MedicationNotificationPermissionHelper.canRequestNotificationPermission(activity)) {
            MedicationNotificationPermissionHelper.markNotificationPermissionRequested(activity)
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            MedicationNotificationPermissionHelper.openAppNotificationSettings(activity)
        }
    }

    private fun onNotificationPermissionResult() {
        loadSchedule()
    }

    /**
     * Each call builds a fresh list in strip order 0 to 6 and reads binding, so it needs a live
     * view.
     */
    private fun dayItems(): List<LinearLayout> = with(binding) {
        listOf(dayItem0, dayItem1, dayItem2, dayItem3, dayItem4, dayItem5, dayItem6)
    }

    private fun dayNames(): List<TextView> = with(binding) {
        listOf(dayName0, dayName1, dayName2, dayName3, dayName4, dayName5, dayName6)
    }

    private fun dayNumbers(): List<TextView> = with(binding) {
        listOf(dayNumber0, dayNumber1, dayNumber2, dayNumber3, dayNumber4, dayNumber5, dayNumber6)
    }

    companion object {
        private const val ARG_SCHEDULED_AT = "arg_scheduled_at"
        private const val TAG_ADD_STEP_1 = "add_medication_step_1"
        private const val TAG_ALL_MEDICATIONS = "all_medications"
        private const val REQUEST_ADD_SAVED = "request_key_add_medication_saved"
        private const val REQUEST_UPDATED = "request_medication_updated"
        private const val REQUEST_DELETED = "request_medication_deleted"
        /**
         * These values are compared with PillDoseRow.status and passed to updateDoseStatus.
         */
        private const val STATUS_PENDING = "PENDING"
        private const val STATUS_TAKEN = "TAKEN"
        private const val STATUS_MISSED = "MISSED"

        /**
         * onCreate selects the day of scheduledAt only when the value is positive.
         */
        fun newInstance(scheduledAt: Long): MedicationReminderFragment =
            MedicationReminderFragment().apply {
                arguments = Bundle().apply { putLong(ARG_SCHEDULED_AT, scheduledAt) }
            }

        /** The day-strip click as the shared click dispatcher reaches it. */
        @JvmStatic
        fun dispatchDayItemClick(fragment: MedicationReminderFragment, index: Int, view: View) {
            // Delegates to the private day handler; the view argument is not used.
            fragment.onDayItemClick(index)
        }
    }
}
