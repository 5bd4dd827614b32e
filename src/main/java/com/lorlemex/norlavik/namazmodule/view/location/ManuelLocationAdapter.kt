/*
 * Lists locations in a RecyclerView and tracks one selected entry. A tap on a row stores it as
 * selectedCity, rebinds every row so that both the old and new selection icons update, and then
 * calls clickListener.
 */
package com.lorlemex.norlavik.namazmodule.view.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.databinding.ItemManuelLocationBinding
import com.lorlemex.norlavik.namazmodule.model.LocationModel

class ManuelLocationAdapter(
    val cityList: ArrayList<LocationModel>,
    var selectedCity: LocationModel? = null,
    val clickListener: (LocationModel) -> Unit
) :
    RecyclerView.Adapter<ManuelLocationAdapter.ManuelLocationViewHolder>() {

    override fun getItemCount(): Int = cityList.size

    override fun onBindViewHolder(holder: ManuelLocationViewHolder, position: Int) {
        val model = cityList[position]
        holder.binding.apply {
            // Selection is decided by LocationModel equality, and while selectedCity is null no
            // row is enabled.
            selectedIcon.isEnabled = model == selectedCity
            textView.text = model.toString()
            holder.itemView.setOnClickListener {
                selectedCity = model
                notifyDataSetChanged()
                clickListener(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManuelLocationViewHolder {
        return ManuelLocationViewHolder(ItemManuelLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun restoreItem(item: LocationModel, position: Int) {
        // position must be from 0 to the list size, or ArrayList.add throws
        // IndexOutOfBoundsException.
        cityList.add(position, item)
        notifyDataSetChanged()
    }

    class ManuelLocationViewHolder(val binding: ItemManuelLocationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
