/*
 * Builds a horizontal, snapping value picker from a RecyclerView inside a FrameLayout. setRange or
 * setTextValues replaces the item list through the adapter, then on the next frame scrolls to the
 * clamped default, marks it selected and reports it to the listener. When a scroll comes to rest,
 * the view the LinearSnapHelper picks becomes the selection and is reported. A tap smooth-scrolls
 * to its item and marks it selected. The adapter holds the selected id, and each rebind sizes and
 * fades rows by their distance from it, while side padding lets the edge items reach the center.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.ItemHorizontalValuePickerBinding
import com.melvatec.pharmacysubapp.databinding.ViewHorizontalValuePickerBinding
import com.melvatec.pharmacysubapp.utils.extentions.dpToPx

import kotlin.math.abs

class HorizontalValuePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Items are matched by id, not by position: setRange uses the number itself as the id and
     * setTextValues uses the list index, so the listener and selectedValue report a number or an
     * index.
     */
    data class PickerItem(
        val id: Int,
        val label: String
    )

    private val binding = ViewHorizontalValuePickerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val snapHelper = LinearSnapHelper()
    private val adapter = ValueAdapter()

    /**
     * This is used only for the side padding, so if it differs from a row's laid-out width the
     * centered item sits off center.
     */
    private var itemWidthPx = dpToPx(72)
    private var onValueChanged: ((Int) -> Unit)? = null

    fun setOnValueChanged(listener: (Int) -> Unit) {
        onValueChanged = listener
    }

    /**
     * This is null until something is selected, and again after each submit until the posted
     * scroll runs.
     */
    val selectedValue: Int?
        get() = adapter.getSelectedItemId()

    init {
        binding.valueRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.valueRecycler.adapter = adapter
        // Rows take their fade from bind; the default animator's fades would leave them opaque
        binding.valueRecycler.itemAnimator = null

        snapHelper.attachToRecyclerView(binding.valueRecycler)

        // Selection happens only when the scroll goes idle, so a drag or fling is reported once,
        // after the snap helper has finished settling.
        binding.valueRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToCenter()
                }
            }
        })

        // Side padding depends on the recycler width, so wait for the first layout if needed
        if (binding.valueRecycler.isLaidOut && !binding.valueRecycler.isLayoutRequested) {
            updateSidePadding()
        } else {
            binding.valueRecycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed on its first call, so the padding is set once and
                    // later width changes do not update it.
                    v.removeOnLayoutChangeListener(this)
                    updateSidePadding()
                }
            })
        }
    }

    fun setRange(min: Int, max: Int, defaultValue: Int) {
        // An inverted range is ignored, which keeps the previous items and selection.
        if (max < min) return

        // For example, min 1 and max 5 give five items whose ids and labels are 1 to 5.
        val values = ArrayList<PickerItem>(max - min + 1)
        for (v in min..max) {
            values.add(PickerItem(v, v.toString()))
        }
        adapter.submit(values)

        // For example, a default of 9 with the range 1..5 becomes 5.
        val safeDefault = defaultValue.coerceIn(min, max)
        // This is posted so the scroll runs after layout of the new items, and the listener fires
        // even though the user has not scrolled.
        post {
            scrollToItemId(safeDefault, smooth = false)
            onValueChanged?.invoke(safeDefault)
        }
    }

    fun setTextValues(values: List<String>, defaultIndex: Int = 0) {
        if (values.isEmpty()) return
        val items = values.mapIndexed { i, label ->
            PickerItem(id = i, label = label)
        }
        adapter.submit(items)

        // For example, three labels with defaultIndex 7 give index 2.
        val safeDefault = defaultIndex.coerceIn(0, values.size - 1)
        post {
            scrollToItemId(safeDefault, smooth = false)
            onValueChanged?.invoke(safeDefault)
        }
    }

    fun scrollToItemId(itemId: Int, smooth: Boolean) {
        // indexOfFirst returns -1 when nothing matches, which equals NO_POSITION.
        val pos = adapter.getValues().indexOfFirst { it.id == itemId }
        if (pos == RecyclerView.NO_POSITION) return

        if (smooth) {
            binding.valueRecycler.smoothScrollToPosition(pos)
        } else {
            (binding.valueRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, 0)
        }

        // The selection changes at once, before any smooth scroll ends, and the listener is not
        // called here.
        adapter.setSelectedItem(itemId)
    }

    private fun snapToCenter() {
        val layoutManager = binding.valueRecycler.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return

        val pos = binding.valueRecycler.getChildAdapterPosition(snapView)
        // getChildAdapterPosition can return -1, which getOrNull turns into an early return.
        val item = adapter.getValues().getOrNull(pos) ?: return

        adapter.setSelectedItem(item.id)
        onValueChanged?.invoke(item.id)
    }

    // Pads both sides so the first and last items can be scrolled to the center
    private fun updateSidePadding() {
        val w = binding.valueRecycler.width
        // For example, a 400 px recycler with a 200 px item gives 100 px on each side, and a width
        // of 0 before layout is clamped to 0.
        val sidePadding = ((w - itemWidthPx) / 2).coerceAtLeast(0)
        binding.valueRecycler.setPadding(sidePadding, 0, sidePadding, 0)
    }

    inner class ValueAdapter : RecyclerView.Adapter<ValueAdapter.ValueVH>() {

        private var items: List<PickerItem> = emptyList()
        private var selectedItemId: Int? = null

        fun getSelectedItemId(): Int? = selectedItemId

        fun getValues(): List<PickerItem> = items

        fun submit(values: List<PickerItem>) {
            items = values
            // The selection is cleared so that an old id does not mark an item in a list whose ids
            // mean something else.
            selectedItemId = null
            notifyDataSetChanged()
        }

        fun setSelectedItem(itemId: Int) {
            // Selecting the current item again skips the full rebind.
            if (selectedItemId == itemId) return
            selectedItemId = itemId

            // Every row's size and fade follow its distance to the selected item, so all rows rebind
            notifyItemRangeChanged(0, items.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueVH {
            val itemBinding = ItemHorizontalValuePickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ValueVH(itemBinding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ValueVH, position: Int) {
            val item = items[position]
            val sel = selectedItemId

            // When nothing is selected, every row is bound as if it were one step away. For
            // example, with the selection at position 4, the row at position 6 gets distance 2.
            val selectedPos = sel?.let { sid -> items.indexOfFirst { it.id == sid } } ?: RecyclerView.NO_POSITION
            // Distance from the selected item drives the size and fade of neighbours
            val distance = if (selectedPos != RecyclerView.NO_POSITION) {
                abs(position - selectedPos)
            } else {
                1
            }

            holder.bind(item, isSelected = item.id == selectedItemId, distanceToSelected = distance)
        }

        inner class ValueVH(
            private val itemBinding: ItemHorizontalValuePickerBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(item: PickerItem, isSelected: Boolean, distanceToSelected: Int) {
                itemBinding.valueText.text = item.label

                val colorRes = if (isSelected) R.color.textDark else R.color.textLight
                itemBinding.valueText.setTextColor(context.getColor(colorRes))

                // The selected row gets 44sp at full opacity, direct neighbours get 34sp at 0.65,
                // and all others get 30sp at 0.45.
                val textSize = when {
                    isSelected -> 44f
                    distanceToSelected <= 1 -> 34f
                    else -> 30f
                }
                itemBinding.valueText.setTextSize(textSize)

                itemView.alpha = when {
                    isSelected -> 1f
                    distanceToSelected <= 1 -> 0.65f
                    else -> 0.45f
                }

                // The click listener is set again on each bind, so a recycled row scrolls to the
                // item it shows now.
                itemView.setOnClickListener {
                    scrollToItemId(item.id, smooth = true)
                }
            }
        }
    }
}
