/*
 * Shows a list of medications as swipeable rows with edit, delete, reactivate and notification
 * controls, and passes each action to a constructor callback. At most one row is open at a time:
 * openedMedicationId records which one, setOpenedMedication refreshes the old and new rows, and
 * bind restores each row's open state from that id. submitList replaces the whole list and clears
 * the open id if that medication is gone. A row's notification switch shows on only when the
 * medication's flag is set and notificationPermissionGranted is true.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melvatec.pharmacysubapp.data.local.medication.MedicationWithDoses
import com.melvatec.pharmacysubapp.databinding.ItemPillAllMedicationBinding

class ReminderAllMedicationsAdapter(
    private val detailProvider: (MedicationWithDoses) -> CharSequence,
    val onEditClick: (MedicationWithDoses) -> Unit,
    private val onNotificationChanged: (Long, Boolean) -> Unit,
    private val onNotificationPermissionRequired: (Long) -> Unit,
    val onDeleteClick: (Long) -> Unit,
    private val onReactivateClick: (Long) -> Unit,
) : RecyclerView.Adapter<ReminderAllMedicationsAdapter.MedicationViewHolder>() {

    /**
     * Replaced in full by submitList, and adapter positions index straight into it.
     */
    private val items = mutableListOf<ReminderAllMedicationListItem>()
    /**
     * Id of the one row swiped open, or null; it changes only through setOpenedMedication and
     * submitList.
     */
    var openedMedicationId: Long? = null
        private set

    /**
     * Every row's switch state depends on this value, so a change rebinds all rows, while setting
     * the same value does nothing.
     */
    var notificationPermissionGranted: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    init {
        // Item ids are medication ids (see getItemId), so the list must not hold two items with
        // the same medication id.
        setHasStableIds(true)
    }

    fun submitList(newItems: List<ReminderAllMedicationListItem>) {
        items.clear()
        items.addAll(newItems)
        // Drop the opened state when the opened medication is no longer in the list.
        openedMedicationId?.let { openedId ->
            val medicationStillExists = items.any { it.medicationWithDoses.medication.id == openedId }
            if (!medicationStillExists) {
                openedMedicationId = null
            }
        }
        // The whole list was swapped without diffing, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].medicationWithDoses.medication.id

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItemAt(position: Int): MedicationWithDoses? = items.getOrNull(position)?.medicationWithDoses

    fun hasOpenedMedication(): Boolean = openedMedicationId != null

    fun isMedicationOpened(medicationId: Long): Boolean = openedMedicationId == medicationId

    fun closeOpenedMedication() {
        setOpenedMedication(null)
    }

    fun setOpenedMedication(medicationId: Long?) {
        // Reopening the row that is already open would only cause needless refreshes.
        if (openedMedicationId == medicationId) {
            return
        }
        val previousOpenedId = openedMedicationId
        openedMedicationId = medicationId
        // The old row rebinds as closed and the new row as open; notifyItemByMedicationId ignores
        // a null on either side.
        notifyItemByMedicationId(previousOpenedId)
        notifyItemByMedicationId(medicationId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder {
        val binding = ItemPillAllMedicationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MedicationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class MedicationViewHolder(
        private val binding: ItemPillAllMedicationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReminderAllMedicationListItem) {
            val medication = item.medicationWithDoses
            binding.medicationNameText.text = medication.medication.name
            binding.detailText.text = detailProvider(medication)
            val isOpen = isMedicationOpened(medication.medication.id)

            // A row that closes clears the shared id only if it is the recorded row, so a late
            // close from an old row keeps a newer row open.
            binding.root.setOnOpenStateChangedListener { opened ->
                if (opened) {
                    setOpenedMedication(medication.medication.id)
                } else if (isMedicationOpened(medication.medication.id)) {
                    closeOpenedMedication()
                }
            }
            // View holders are reused for other medications, so the open state comes from the
            // shared id and not from the view.
            binding.root.setOpen(isOpen, false)
            binding.foregroundCard.setOnClickListener {
                // Tapping any card closes whichever row is open, even when that row is a different
                // one.
                if (hasOpenedMedication()) {
                    closeOpenedMedication()
                }
            }
            binding.editText.setOnClickListener { onEditClick(medication) }
            binding.editText.isVisible = !item.isExpired
            binding.expiredStatusContainer.isVisible = item.isExpired
            binding.notificationContainer.isVisible = !item.isExpired
            binding.reactivateContainer.isVisible = item.isExpired
            binding.medicationNameText.alpha = if (item.isExpired) 0.55f else 1f
            binding.detailText.alpha = if (item.isExpired) 0.55f else 1f
            binding.notificationSwitch.setOnClickListener(null)
            // For example, a medication with notifications on but no permission granted shows the
            // switch off.
            binding.notificationSwitch.isChecked = medication.medication.notificationEnabled &&
                notificationPermissionGranted
            binding.notificationSwitch.setOnClickListener { onNotificationSwitchClicked(medication) }
            binding.deleteActionContainer.setOnClickListener {
                onDeleteClick(medication.medication.id)
            }
            binding.reactivateAction.setOnClickListener {
                // The plan id is passed, not the medication id, and nothing happens when there is
                // no current plan.
                item.currentPlan?.let { plan -> onReactivateClick(plan.id) }
            }
        }

        fun onNotificationSwitchClicked(medication: MedicationWithDoses) {
            // The click has already toggled the switch, so this is the state the user asked for.
            val enabled = binding.notificationSwitch.isChecked
            val requiresPermission = enabled && !notificationPermissionGranted
            if (requiresPermission) {
                // Turning the switch on without permission sets it back to off and asks for
                // permission; onNotificationChanged is not called in this case.
                binding.notificationSwitch.isChecked = false
                onNotificationPermissionRequired(medication.medication.id)
            } else {
                // Turning notifications off never needs permission.
                onNotificationChanged(medication.medication.id, enabled)
            }
        }
    }

    private fun notifyItemByMedicationId(medicationId: Long?) {
        medicationId ?: return
        val index = items.indexOfFirst { it.medicationWithDoses.medication.id == medicationId }
        // When the id is no longer in the list, for example after a submitList, no row is
        // refreshed.
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}
