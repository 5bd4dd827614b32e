/*
 * Shows the saved medication reminders and routes each row's actions (edit, delete, reactivate,
 * notification toggle) to the repository, then re-syncs scheduled reminders. onViewCreated wires
 * the toolbar, adapter and fragment-result listeners. loadMedications then reads medications and
 * their current plans on the IO dispatcher, marks plans whose end day is before today as expired,
 * and submits rows on the main thread. Turning notifications on without system permission stores
 * the medication id in pendingNotificationMedicationId and shows a dialog. That id is consumed
 * either by the permission callback or by onResume once notifications are enabled.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses
import com.melvatec.pharmacysubapp.databinding.FragmentPillAllMedicationsBinding
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillNotificationPermissionDialog
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.helper.MedicationNotificationPermissionHelper
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup.ReminderInfoFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MealTimingKey
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyLogType
import com.melvatec.pharmacysubapp.utils.extentions.logScreen
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderAllMedicationsFragment : Fragment(R.layout.fragment_pill_all_medications) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the getter throws outside that
     * window, so coroutine callbacks test _binding directly instead.
     */
    private var _binding: FragmentPillAllMedicationsBinding? = null
    private val binding get() = _binding!!

    /**
     * Built on first use, after attachment, because requireContext throws earlier; it receives the
     * application context rather than the fragment's.
     */
    private val repository by lazy {
        MedicationReminderRepository(requireContext().applicationContext)
    }

    private lateinit var medicationAdapter: ReminderAllMedicationsAdapter
    /**
     * -1 means nothing is waiting; only positive ids are treated as pending, since every check
     * uses > 0.
     */
    private var pendingNotificationMedicationId: Long = -1L


    /**
     * Registered in a property initializer so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            handleNotificationPermissionResult(granted)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentPillAllMedicationsBinding.bind(view)

        setupToolbar()
        setupRecyclerView()
        observeAddMedicationResult()
        observeDeleteMedicationResult()
        loadMedications()
    }

    override fun onResume() {
        super.onResume()

        logScreen(
            PharmacyLogType.MEDICATION_REMINDER_ALL_MEDICATIONS.type
        )

        // Covers the settings route: when the user enables notifications in system settings, no
        // launcher callback fires, so the pending id is applied here; if still disabled, it stays
        // pending.
        if (pendingNotificationMedicationId > 0L) {
            val granted = MedicationNotificationPermissionHelper.areNotificationsEnabled(
                requireContext()
            )

            if (granted) {
                val medicationId = pendingNotificationMedicationId
                pendingNotificationMedicationId = -1L
                updateNotificationStatus(medicationId, true)
            }
        }

        // Runs on every resume, which also refreshes the adapter's permission flag after returning
        // from settings.
        loadMedications()
    }



    private fun setupToolbar() {
        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.addMedicationText.setOnClickListener {
            openAddMedicationStepOne()
        }

    }

    private fun setupRecyclerView() {
        medicationAdapter =
            ReminderAllMedicationsAdapter(
                detailProvider = ::buildDetailText,
                onEditClick = { item ->
                    openMedicationEditDetail(item.medication.id)
                },
                onNotificationChanged = ::updateNotificationStatus,
                onNotificationPermissionRequired = { medicationId ->
                    showNotificationPermissionDialogForMedication(
                        medicationId = medicationId
                    )
                },
                onDeleteClick = ::deleteMedication,
                onReactivateClick = ::reactivateMedication
            )

        // Set before the first list arrives so rows bind with the current permission state.
        medicationAdapter.notificationPermissionGranted =
            MedicationNotificationPermissionHelper.areNotificationsEnabled(
                requireContext()
            )

        binding.medicationRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = medicationAdapter

            // Without an item animator, rows change in place on each submitList instead of
            // cross-fading.
            itemAnimator = null
        }
    }

    // Summary line: first dose (by index, then time), medication dose and note
    private fun buildDetailText(
        medicationWithDoses: MedicationWithDoses
    ): String {
        // Orders by doseIndex first, so doses (index 1, 08:00) and (index 0, 21:30) yield the
        // index 0 dose despite its later time; only that dose's count and meal timing appear.
        val firstDose = medicationWithDoses.doses
            .sortedWith(
                compareBy(
                    { dose -> dose.doseIndex },
                    { dose -> dose.hour },
                    { dose -> dose.minute }
                )
            )
            .firstOrNull()

        val parts = mutableListOf<String>()

        if (firstDose != null) {
            parts.add(getString(R.string.pill_medication_detail_count, firstDose.count))
            parts.add(getString(MealTimingKey.toDisplayResId(firstDose.mealTiming)))
        }

        if (medicationWithDoses.medication.dose.isNotBlank()) {
            parts.add(medicationWithDoses.medication.dose)
        }

        val note = medicationWithDoses.medication.note
        if (!note.isNullOrBlank()) {
            // The note was already checked non-blank; the elvis only satisfies the type because
            // the property is read again instead of the checked local.
            parts.add(medicationWithDoses.medication.note ?: "")
        }

        // Reached only with no doses, a blank dose and no note; the blank dose text is returned as
        // is.
        if (parts.isEmpty()) {
            return medicationWithDoses.medication.dose
        }

        // For example, count text, meal timing text, "500 mg" and a note become one string joined
        // by ", ".
        return parts.joinToString(", ")
    }

    private fun loadMedications() {
        // Launched in the fragment's lifecycleScope, not the view's, so the coroutine can outlive
        // the view; the _binding check below handles that.
        lifecycleScope.launch(Dispatchers.IO) {
            val medications = repository.getAllMedications()
            val currentPlans = repository.getCurrentPlansForMedications(
                medications.map { medicationWithDoses ->
                    medicationWithDoses.medication.id
                }
            )

            val listItems = medications.map { medicationWithDoses ->
                val currentPlan = currentPlans[medicationWithDoses.medication.id]

                ReminderAllMedicationListItem(
                    medicationWithDoses = medicationWithDoses,
                    currentPlan = currentPlan,
                    isExpired = currentPlan?.endDoseAt?.let { endDoseAt ->
                        hasPlanExpired(endDoseAt)
                    } ?: false
                )
            }

            withContext(Dispatchers.Main) {
                if (_binding == null) return@withContext

                // Refreshed together with the list so switches reflect the system setting at load
                // time.
                medicationAdapter.notificationPermissionGranted =
                    MedicationNotificationPermissionHelper.areNotificationsEnabled(
                        requireContext()
                    )

                medicationAdapter.submitList(listItems)
            }
        }
    }

    private fun deleteMedication(
        medicationId: Long
    ) {
        // Captured before the coroutine starts so the scheduler call does not reach back into the
        // fragment from the IO thread.
        val appContext = requireContext().applicationContext

        lifecycleScope.launch(Dispatchers.IO) {
            // A failure in either step shows the same toast; if the delete throws, the sync is
            // skipped.
            val result = runCatching {
                repository.deleteMedication(medicationId)

                MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
            }

            withContext(Dispatchers.Main) {
                if (_binding == null) return@withContext

                if (result.isFailure) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.pill_delete_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Reloads even after a failure so the list shows what is actually stored.
                loadMedications()
            }
        }
    }

    /**
     * Takes a plan id, not a medication id, and otherwise follows the same run, toast and reload
     * flow as deleteMedication.
     */
    private fun reactivateMedication(
        planId: Long
    ) {
        val appContext = requireContext().applicationContext

        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching {
                repository.reactivateMedicationPlan(planId)

                MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
            }

            withContext(Dispatchers.Main) {
                if (_binding == null) return@withContext

                if (result.isFailure) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.pill_reactivate_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                loadMedications()
            }
        }
    }

    private fun observeAddMedicationResult() {
        // Tied to viewLifecycleOwner, so the listener is dropped with the view and registered
        // again in onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            "request_key_add_medication_saved",
            viewLifecycleOwner
        ) { _, result ->
            val hasMedication = result.getBoolean(
                "result_has_medication",
                false
            )

            // Only a true flag triggers a reload; a missing key defaults to false and does
            // nothing.
            if (hasMedication) {
                loadMedications()
            }
        }
    }

    private fun observeDeleteMedicationResult() {
        parentFragmentManager.setFragmentResultListener(
            "request_medication_deleted",
            viewLifecycleOwner
        ) { _, result ->
            val deleted = result.getLong(
                "result_deleted_medication_id",
                -1L
            ) > 0L

            if (deleted) {
                loadMedications()
            }
        }
    }

    fun openAddMedicationStepOne() {
        val existingFragment = parentFragmentManager.findFragmentByTag(
            "add_medication_step_1"
        )

        // Prevents a double tap from stacking two step-one screens.
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }

        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            // Uses add rather than replace, so this list stays underneath in pillFlowContainer and
            // returns on pop.
            add(
                R.id.pillFlowContainer,
                ReminderInfoFragment(),
                "add_medication_step_1"
            )
            addToBackStack("add_medication_step_1")
            commit()
        }
    }

    private fun openMedicationEditDetail(
        medicationId: Long
    ) {
        // Non-positive ids are treated as invalid and open nothing.
        if (medicationId <= 0L) return

        // Tags are per medication, so editing a different medication is not blocked by an open
        // editor; id 42 gives "edit_medication_42".
        val tag = "${TAG_EDIT_MEDICATION}_$medicationId"

        val existingFragment = parentFragmentManager.findFragmentByTag(tag)

        if (existingFragment != null && existingFragment.isAdded) {
            return
        }

        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(
                R.id.pillFlowContainer,
                ReminderMedicationEditFragment.newInstance(
                    medicationId = medicationId
                ),
                tag
            )
            addToBackStack(tag)
            commit()
        }
    }

    private fun updateNotificationStatus(
        medicationId: Long,
        enabled: Boolean
    ) {
        // Only enabling is gated: without notification access, nothing is written and the id
        // becomes pending. Disabling is always written.
        if (enabled) {
            val isNotificationEnabled =
                MedicationNotificationPermissionHelper.areNotificationsEnabled(
                    requireContext()
                )

            if (!isNotificationEnabled) {
                showNotificationPermissionDialogForMedication(
                    medicationId = medicationId
                )
                return
            }
        }

        val appContext = requireContext().applicationContext

        // Runs the write and then the seven-day sync; this method does not reload the list.
        lifecycleScope.launch(Dispatchers.IO) {
            repository.updateMedicationNotificationEnabled(
                id = medicationId,
                notificationEnabled = enabled
            )

            MedicationReminderScheduler.syncNextSevenDaysNow(appContext)
        }
    }

    private fun showNotificationPermissionDialogForMedication(
        medicationId: Long
    ) {
        // Set before the dialog shows, so a dismissed dialog still leaves the id pending for
        // onResume to apply if notifications get enabled later.
        pendingNotificationMedicationId = medicationId

        PillNotificationPermissionDialog(
            requireContext(),
            {
                requestNotificationPermissionOrOpenSettings()
            }
        ).show()
    }

    private fun requestNotificationPermissionOrOpenSettings() {
        // Chooses between the runtime prompt and the app's notification settings; the request is
        // recorded through the helper only on the prompt branch, before launching.
        if (
            MedicationNotificationPermissionHelper.canRequestNotificationPermission(
                requireActivity()
            )
        ) {
            MedicationNotificationPermissionHelper.markNotificationPermissionRequested(
                requireContext()
            )

            notificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            MedicationNotificationPermissionHelper.openAppNotificationSettings(
                requireContext()
            )
        }
    }

    private fun handleNotificationPermissionResult(
        granted: Boolean
    ) {
        // Requires both the granted result and the helper's check before treating notifications as
        // usable.
        val notificationsEnabled = granted &&
                MedicationNotificationPermissionHelper.areNotificationsEnabled(
                    requireContext()
                )

        // Updated on denial too, so a refusal turns the adapter flag off.
        medicationAdapter.notificationPermissionGranted =
            notificationsEnabled

        if (notificationsEnabled) {
            val medicationId = pendingNotificationMedicationId

            // On success the id is applied, then cleared and the list reloaded; on denial it stays
            // pending for onResume.
            if (medicationId > 0L) {
                updateNotificationStatus(
                    medicationId = medicationId,
                    enabled = true
                )

                pendingNotificationMedicationId = -1L
                loadMedications()
            }
        }
    }

    private fun hasPlanExpired(
        endDoseAt: Long
    ): Boolean {
        // Both times are truncated to local midnight, so only calendar days are compared. An end
        // at 23:59 yesterday is expired; 00:01 today is not.
        val todayStart = normalizeToDayStart(
            timestamp = System.currentTimeMillis()
        )

        val endDayStart = normalizeToDayStart(
            timestamp = endDoseAt
        )

        return endDayStart < todayStart
    }

    private fun normalizeToDayStart(
        timestamp: Long
    ): Long {
        // Uses the device's default time zone; for example 15:42:10.500 becomes 00:00:00.000 of
        // the same day.
        return Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    override fun onDestroyView() {
        // Cleared before super so later coroutine callbacks see null and skip UI work.
        _binding = null
        super.onDestroyView()
    }

    private companion object {
        const val TAG_EDIT_MEDICATION = "edit_medication"
    }
}
