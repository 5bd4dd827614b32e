/*
 * Shows the reminder doses as editable rows in a RecyclerView, each with a time button, a count
 * button and meal-timing chips. The adapter owns one mutable list that submitList refills. Time
 * and count taps go out through the constructor callbacks, and the host writes the new values back
 * with updateTime or updateCount, which redraw that row. Meal timing is written straight into the
 * item by the chip group listener, with no callback, so callers read the final state through
 * items.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.ItemReminderDoseBinding
import java.util.Locale

class ReminderDoseAdapter(
    val onTimeClick: (position: Int, hour: Int, minute: Int) -> Unit,
    val onCountClick: (position: Int, count: Int) -> Unit
) : RecyclerView.Adapter<ReminderDoseAdapter.DoseViewHolder>() {

    /**
     * Rows edit these objects in place, so this list holds the user's current meal-timing choices.
     */
    private val itemList = mutableListOf<ReminderDoseItem>()

    /**
     * Hands out data-class copies, so callers cannot change the adapter's items through them; each
     * read builds a new list.
     */
    val items: List<ReminderDoseItem>
        get() = itemList.map { it.copy() }

    /**
     * Only the references are copied, so the caller's item objects are shared and later chip edits
     * also change them; notifyDataSetChanged then redraws every row.
     */
    fun submitList(newItems: List<ReminderDoseItem>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    fun updateCount(position: Int, newCount: Int) {
        // An out-of-range position is silently ignored; only the touched row is rebound.
        val item = itemList.getOrNull(position) ?: return
        item.count = newCount
        notifyItemChanged(position)
    }

    fun updateTime(position: Int, hour: Int, minute: Int) {
        // Same guard as updateCount; rebinding refreshes the captured values the click listeners
        // report.
        val item = itemList.getOrNull(position) ?: return
        item.hour = hour
        item.minute = minute
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoseViewHolder {
        val binding = ItemReminderDoseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DoseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DoseViewHolder, position: Int) {
        holder.bind(itemList[position], position)
    }

    inner class DoseViewHolder(private val binding: ItemReminderDoseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReminderDoseItem, position: Int) {
            val context = binding.root.context
            val selectedBg = context.getColor(R.color.pillReminderNextEnabled)
            val unselectedBg = context.getColor(R.color.white)
            val selectedTxt = context.getColor(R.color.white)
            val unselectedTxt = context.getColor(R.color.textDark)

            // For example index 2, hour 8, minute 5 and count 3 show "2.Doz", "08.05" and "3
            // adet".
            binding.doseTitleText.text = "${item.index}.Doz"
            binding.timeButton.text = String.format(Locale.getDefault(), "%02d.%02d", item.hour, item.minute)
            binding.countButton.text = "${item.count} adet"

            // These lambdas capture the item values at bind time, which stay current because
            // updateTime and updateCount rebind the row.
            binding.timeButton.setOnClickListener { onTimeClick(position, item.hour, item.minute) }
            binding.countButton.setOnClickListener { onCountClick(position, item.count) }

            // A recycled holder still carries the listener that captured its previous item, so it
            // must be detached before the programmatic checks below, or they would write this
            // row's timing into that other item.
            binding.mealChipGroup.setOnCheckedStateChangeListener(null)
            binding.chipBefore.isChecked = item.mealTiming == MealTiming.BEFORE_MEAL
            binding.chipAfter.isChecked = item.mealTiming == MealTiming.AFTER_MEAL
            binding.chipDuring.isChecked = item.mealTiming == MealTiming.DURING_MEAL
            binding.chipAny.isChecked = item.mealTiming == MealTiming.ANY_TIME

            // ChipGroup içindeki TÜM Chip'leri dönüyoruz
            for (i in 0 until binding.mealChipGroup.childCount) {
                // Children that are not Chip are skipped.
                val chip = binding.mealChipGroup.getChildAt(i) as? Chip ?: continue

                // Arka plan ve metin rengini seçim durumuna göre ayarla
                fun updateChipColor(chipToUpdate: Chip, isChecked: Boolean) {
                    chipToUpdate.chipBackgroundColor = ColorStateList.valueOf(if (isChecked) selectedBg else unselectedBg)
                    chipToUpdate.setTextColor(if (isChecked) selectedTxt else unselectedTxt)
                }

                // Stroke is set on every bind, so each chip gets the same one-pixel border colour.
                chip.chipStrokeWidth = 1f
                chip.chipStrokeColor = ColorStateList.valueOf(context.getColor(R.color.defaultBorderColor))

                // Başlangıç durumu için ayarla
                updateChipColor(chip, chip.isChecked)

                // Seçim değiştiğinde renkleri güncelle
                chip.setOnCheckedChangeListener { _, isChecked ->
                    updateChipColor(chip, isChecked)
                }
            }

            // Seçili chip'e göre öğün zamanlamasını güncelle; seçim yoksa değişmez
            binding.mealChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                val checkedId = checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener
                // Only the first checked id is used; any id other than the three listed, including
                // chipAny, maps to ANY_TIME, and an empty selection leaves the timing unchanged.
                item.mealTiming = when (checkedId) {
                    R.id.chipBefore -> MealTiming.BEFORE_MEAL
                    R.id.chipAfter -> MealTiming.AFTER_MEAL
                    R.id.chipDuring -> MealTiming.DURING_MEAL
                    else -> MealTiming.ANY_TIME
                }
            }
        }
    }
}
