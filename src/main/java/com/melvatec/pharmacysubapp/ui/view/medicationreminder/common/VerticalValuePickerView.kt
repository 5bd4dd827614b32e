/*
 * Shows labeled items in a vertical RecyclerView, snaps the row nearest the middle into the center
 * and reports that row's item id. setTextValues or setRange replace the adapter's list, then a
 * posted runnable scrolls to the initial item, selects it and fires the callback. When scrolling
 * stops, snapToCenter selects whichever row the snap helper finds centered. Each selection change
 * rebinds all rows so their size, color and fade follow their distance from the selected row.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.ItemVerticalValuePickerBinding
import com.melvatec.pharmacysubapp.databinding.ViewVerticalValuePickerBinding
import com.melvatec.pharmacysubapp.utils.extentions.dpToPx

class VerticalValuePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewVerticalValuePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private val snapHelper = LinearSnapHelper()
    private val adapter = ValueAdapter()
    /**
     * This is the row height that the padding calculation assumes; it is not measured from the
     * item layout.
     */
    private var itemHeightPx = dpToPx(52)

    /**
     * Receives an item id, not a position; for setTextValues the id equals the list index.
     */
    private var onValueChanged: ((value: Int) -> Unit)? = null

    fun setOnValueChanged(onValueChanged: (value: Int) -> Unit) {
        this.onValueChanged = onValueChanged
    }

    data class PickerItem(val id: Int, val label: String)

    /**
     * Stays null after each submit until a scroll or snap selects an item.
     */
    val selectedValue: Int? get() = adapter.selectedItemId

    init {
        binding.valueRecycler.layoutManager = LinearLayoutManager(context)
        binding.valueRecycler.adapter = adapter
        // Rows take their fade from bind; the default animator's fades would leave them opaque.
        binding.valueRecycler.itemAnimator = null

        binding.valueRecycler.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Claims the gesture from the parent on down and move so an enclosing scroll container
            // does not take the vertical drag, and releases it on up or cancel; returning false
            // leaves the events to the RecyclerView itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> rv.parent?.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> rv.parent?.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        })

        snapHelper.attachToRecyclerView(binding.valueRecycler)

        binding.valueRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state is used, so the centered row is read once the scroll has
                // come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToCenter()
                }
            }
        })

        // Ensure first and last items can be centered by adding dynamic top/bottom padding.
        binding.valueRecycler.doOnLayout { updateSidePadding() }
    }

    fun setTextValues(values: List<String>, initialIndex: Int = 0) {
        // An empty list is ignored and the previous items stay.
        if (values.isEmpty()) return
        val items = values.mapIndexed { index, value ->
            PickerItem(index, value)
        }
        adapter.submit(items)
        // Ids are list indexes, so the index is clamped; three values with initialIndex 5 select
        // index 2.
        val index = initialIndex.coerceIn(0, items.lastIndex)
        post {
            scrollToItemId(index, false)
            onValueChanged?.invoke(index)
        }
    }

    fun setRange(startInclusive: Int, endInclusive: Int, initialValue: Int) {
        // A reversed range is ignored; otherwise each id equals its number, and 1..10 with
        // initialValue 15 selects 10.
        if (endInclusive < startInclusive) return
        val items = (startInclusive..endInclusive).map { PickerItem(it, it.toString()) }
        adapter.submit(items)
        val value = initialValue.coerceIn(startInclusive, endInclusive)
        post {
            scrollToItemId(value, false)
            onValueChanged?.invoke(value)
        }
    }

    fun scrollToItemId(itemId: Int, smooth: Boolean) {
        val index = adapter.values.indexOfFirst { it.id == itemId }.takeIf { it != -1 } ?: return
        if (smooth) {
            binding.valueRecycler.smoothScrollToPosition(index)
        } else {
            (binding.valueRecycler.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(index, 0)
        }
        // The selection is set at once, even while a smooth scroll is still moving; on that path
        // the callback comes from the idle listener.
        adapter.setSelectedItem(itemId)
    }

    private fun snapToCenter() {
        val layoutManager = binding.valueRecycler.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        // This can be NO_POSITION (-1), which getOrNull turns into an early return.
        val position = binding.valueRecycler.getChildAdapterPosition(snapView)
        val item = adapter.values.getOrNull(position) ?: return
        adapter.setSelectedItem(item.id)
        onValueChanged?.invoke(item.id)
    }

    private fun updateSidePadding() {
        val totalHeight = binding.valueRecycler.height
        // A 300px recycler with a 156px row gives 72px of padding; a recycler shorter than one row
        // gets none.
        val padding = ((totalHeight - itemHeightPx) / 2).coerceAtLeast(0)
        binding.valueRecycler.setPadding(0, padding, 0, padding)
    }

    /**
     * Declared inner so rows can call scrollToItemId and use the view's context.
     */
    inner class ValueAdapter : RecyclerView.Adapter<ValueAdapter.ValueVH>() {

        var values: List<PickerItem> = emptyList()
            private set
        var selectedItemId: Int? = null
            private set

        fun submit(newValues: List<PickerItem>) {
            values = newValues
            // Clearing the selection means the next setSelectedItem always rebinds, even with the
            // previous id.
            selectedItemId = null
            notifyDataSetChanged()
        }

        fun setSelectedItem(itemId: Int) {
            // Every row is rebound, as each row's size and fade follow its distance to the selected
            // one.
            if (selectedItemId == itemId) return
            selectedItemId = itemId
            notifyItemRangeChanged(0, values.size)
        }

        override fun getItemCount(): Int = values.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueVH {
            val itemBinding = ItemVerticalValuePickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ValueVH(itemBinding)
        }

        override fun onBindViewHolder(holder: ValueVH, position: Int) {
            val item = values[position]
            val selectedPosition = selectedItemId?.let { selId ->
                values.indexOfFirst { it.id == selId }
            } ?: -1
            // With the selection at position 4, position 6 gets distance 2 and binds at 14sp and
            // 0.45 alpha; with no selection, every row gets distance 1.
            val distance = if (selectedPosition >= 0) {
                kotlin.math.abs(position - selectedPosition)
            } else {
                1
            }
            holder.bind(item, item.id == selectedItemId, distance)
        }

        inner class ValueVH(
            private val itemBinding: ItemVerticalValuePickerBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(item: PickerItem, isSelected: Boolean, distance: Int) {
                itemBinding.valueText.text = item.label
                itemBinding.valueText.setTextColor(
                    context.getColor(
                        if (isSelected) R.color.textDark else R.color.textLight
                    )
                )
                itemBinding.valueText.textSize = when {
                    isSelected -> 24f
                    distance <= 1 -> 18f
                    else -> 14f
                }
                itemView.alpha = when {
                    isSelected -> 1f
                    distance <= 1 -> 0.7f
                    else -> 0.45f
                }
                // Tapping a row smooth-scrolls it toward the center and selects it.
                itemView.setOnClickListener { scrollToItemId(item.id, true) }
            }
        }
    }
}
