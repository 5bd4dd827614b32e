/*
 * Feeds a looping surah picker. The loaded list appears four times over, and each position maps
 * back to a surah by modulo. A tap on a row passes that surah to clickListener. Assigning
 * currentList, directly or through submitList, rebinds every row. The highlight and fade come from
 * updateItemStyle, whose ratio the caller supplies, so the caller decides which row counts as
 * selected.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.databinding.ItemDialogSurahBinding
import com.lorlemex.norlavik.namazmodule.model.SurahModel

class SurahDialogAdapter(
    var currentSurah: SurahModel,
    val context: Context,
    val clickListener: (surahModel: SurahModel) -> Unit
) : RecyclerView.Adapter<SurahDialogAdapter.SurahDialogListViewHolder>() {

    /**
     * Every assignment redraws all rows at once, with no diffing between the old and new lists.
     */
    var currentList: List<SurahModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SurahDialogListViewHolder(val binding: ItemDialogSurahBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SurahDialogListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDialogSurahBinding.inflate(inflater, parent, false)
        return SurahDialogListViewHolder(binding)
    }

    // The list is repeated four times so the picker can scroll in a loop
    override fun getItemCount() = if (currentList.isEmpty()) 0 else currentList.size * 4

    override fun onBindViewHolder(holder: SurahDialogListViewHolder, position: Int) {
        // Guards the modulo below against division by zero, although getItemCount already reports
        // 0 rows for an empty list.
        if (currentList.isEmpty()) return
        val listSize = currentList.size
        // For example, 114 surahs give 456 positions, and position 300 maps to 300 % 114 = 72, the
        // 73rd surah.
        val actualPosition = position % listSize
        val surahModel = currentList[actualPosition]
        val view = holder.binding
        // The name only chooses the format and is never displayed itself; the row shows either
        // "id- translation" or the translation alone.
        if (surahModel.name != null) {
            view.surahNameTextView.text = surahModel.id.toString() + "- " + surahModel.translation
        } else {
            view.surahNameTextView.text = surahModel.translation
        }
        view.root.setOnClickListener {
            clickListener.invoke(surahModel)
        }
    }

    fun updateItemStyle(holder: SurahDialogListViewHolder, ratio: Float) {
        val binding = holder.binding

        // Any ratio below 0.2 gets the active text and background colours; every other ratio gets
        // the inactive ones.
        val isSelected = ratio < 0.2f
        val activeColor = "#386EE2"
        val inactiveColor = "#C0C0C0"
        val textColor = if (isSelected) activeColor.toColorInt() else inactiveColor.toColorInt()

        val activeBgColor = "#1A386EE2"
        val inactiveBgColor = Color.TRANSPARENT
        val backgroundColor = if (isSelected) activeBgColor.toColorInt() else inactiveBgColor

        binding.surahNameTextView.setTextColor(textColor)
        binding.root.setBackgroundColor(backgroundColor)

        val minAlpha = 0.3f
        val maxAlpha = 1.0f
        // Alpha falls linearly from 1.0 at ratio 0 to 0.3 at ratio 1. For example, ratio 0.5 gives
        // 1.0 - 0.5 × 0.7 = 0.65.
        binding.root.alpha = maxAlpha - (ratio * (maxAlpha - minAlpha))
    }

    /**
     * The list is set and the rows are notified synchronously, so the callback runs only after the
     * adapter already holds the new items.
     */
    fun submitList(items: List<SurahModel>, onCommitCallback: (() -> Unit)? = null) {
        currentList = items
        onCommitCallback?.invoke()
    }
}
