/*
 * Binds each ZikirModel to a list row showing its title, text, progress, today's count, total and
 * target. Edit and row taps go to the caller's callbacks, and the share button opens
 * ZikirShareSettingsBottomSheet directly. The list is used as given, and nothing here changes it
 * or notifies the adapter.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.databinding.ItemMyZikirBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import java.time.LocalDate

class MyZikirAdapter(
    private val zikirList: List<ZikirModel>,
    val activity: FragmentActivity,
    val editListener: (zikir: ZikirModel) -> Unit,
    val selectListener: (zikir: ZikirModel) -> Unit,
) : RecyclerView.Adapter<MyZikirAdapter.ZikirViewHolder>() {

    override fun getItemCount(): Int = zikirList.size

    override fun onBindViewHolder(holder: ZikirViewHolder, position: Int) {
        val zikir = zikirList[position]
        holder.binding.apply {
            title.text = zikir.title
            // An empty or null description falls back to the note.
            desc.text = if (zikir.description.isNullOrEmpty()) zikir.note else zikir.description
            editButton.setOnClickListener { v ->
                editListener(zikir)
            }
            shareButton.setOnClickListener { v ->
                activity.supportFragmentManager.showDialogFragment(ZikirShareSettingsBottomSheet(zikir))
            }
            root.setOnClickListener { v ->
                selectListener(zikir)
            }
            // Progress is total ÷ target × 100, capped at 100. A null total counts as 0 and a null
            // target as 100. For example, total 12 and target 50 give 24, and total 45 and target
            // 30 give 150, shown as 100. A target of 0 gives Infinity, capped to 100, or NaN when
            // total is also 0, which toInt turns into 0.
            var progressCount = (zikir.total?.toFloat() ?: 0F) / (zikir.target?.toFloat() ?: 100F) * 100
            if (progressCount > 100F) progressCount = 100F
            progressBar.progress = progressCount.toInt()
            progressText.text = progressCount.toInt().toString()
            val todayText = todayCount
            // The stored todayCount counts only if today matches the ISO date of LocalDate.now(),
            // as in 2024-05-01. Otherwise the row shows 0.
            if (zikir.today == LocalDate.now().toString())
                todayText.text = zikir.todayCount.toString()
            else
                todayText.text = "0"
            totalCount.text = "${zikir.total ?: 0}"
            targetCount.text = "${zikir.target ?: 100}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZikirViewHolder {
        val view = ItemMyZikirBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZikirViewHolder(view)
    }

    class ZikirViewHolder(val binding: ItemMyZikirBinding) : RecyclerView.ViewHolder(binding.root)

}
