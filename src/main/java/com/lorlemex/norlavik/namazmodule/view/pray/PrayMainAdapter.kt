/*
 * Shows PrayMainModel groups as collapsible rows, each with its own nested RecyclerView of that
 * group's prays driven by PrayListAdapter. Tapping a row's root toggles the nested list and swaps
 * the chevron. Tapping a nested item passes the group and the item's index up through listener, so
 * the index always refers to that group's prays list.
 */
package com.lorlemex.norlavik.namazmodule.view.pray

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.ItemPrayMainBinding
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel

class PrayMainAdapter(
    private val prayList: List<PrayMainModel>,
    val activity: FragmentActivity,
    val listener: (PrayMainModel, Int) -> Unit
) : RecyclerView.Adapter<PrayMainAdapter.PrayMainViewHolder>() {

    override fun getItemCount(): Int = prayList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayMainViewHolder {
        val binding = ItemPrayMainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PrayMainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrayMainViewHolder, position: Int) {
        val prayMainModel = prayList[position]
        // The expanded flag lives only in this bind's closures, so every bind, including one on a
        // recycled holder, starts the row collapsed. The visibility and chevron below are reset to
        // match, because a reused holder may still show the previous item's expanded list.
        var isExpanded = false
        // ViewHolder içindeki elemanlara binding aracılığıyla erişim
        holder.binding.apply {
            prayMainTitle.text = prayMainModel.name
            prayMainSubtitle.text = prayMainModel.description
            prayRecyclerview.visibility = View.GONE
            chevronImageview.setImageResource(R.drawable.ic_chevron_down)
            prayRecyclerview.layoutManager = LinearLayoutManager(root.context)
            // A new layout manager and nested adapter are created on each bind. The callback
            // captures this row's model, so the index passed up points into prayMainModel.prays.
            prayRecyclerview.adapter =
                PrayListAdapter(prayMainModel.prays) { index ->
                    listener.invoke(prayMainModel, index)
                }

            // For example, the first tap sees false, shows the list with the up chevron, then sets
            // the flag to true, and the next tap hides the list again.
            root.setOnClickListener {
                if (isExpanded) {
                    prayRecyclerview.visibility = View.GONE
                    chevronImageview.setImageResource(R.drawable.ic_chevron_down)
                } else {
                    prayRecyclerview.visibility = View.VISIBLE
                    chevronImageview.setImageResource(R.drawable.ic_chevron_up)
                }
                isExpanded = !isExpanded
            }
        }
    }

    class PrayMainViewHolder(
        val binding: ItemPrayMainBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
