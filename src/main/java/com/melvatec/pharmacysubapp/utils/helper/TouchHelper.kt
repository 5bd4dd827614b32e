/*
 * Builds the swipe callback for the saved-district list, to be attached through an
 * ItemTouchHelper. Only left swipes are allowed and dragging is off. onSwiped captures the item,
 * its position and the stored selection before changing anything, so the snackbar's undo can
 * restore all three. onChildDraw paints the uncovered strip behind a swiping row.
 */
package com.melvatec.pharmacysubapp.utils.helper

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.BottomSheetLocationSelectionV2Binding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.SavedLocationAdapter
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionViewModel

/**
 * Swiping a saved district to the left removes it from the saved list; the snackbar's action puts
 * it back. A removed district that was the chosen one is unchosen (-2) until the undo.
 */
fun getItemTouchHelperCallback(
    resources: Resources,
    viewModel: LocationSelectionViewModel,
    binding: BottomSheetLocationSelectionV2Binding,
    adapter: SavedLocationAdapter,
    preferencesHelper: PreferencesHelper
): ItemTouchHelper.Callback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    // Built once per callback rather than on every drawn frame.
    private val backgroundPaint = Paint().apply {
        color = ResourcesCompat.getColor(resources, R.color.primaryButtonColor, null)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // This is NO_POSITION while the row is being removed or rebound; the swipe is then
        // ignored.
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val district = adapter.getItemAt(position)
        // Read before the reset so undo can put it back. If district 5 is selected and swiped, -2
        // is saved and undo saves 5 again. Swiping another district leaves the selection alone,
        // and undo rewrites the same value.
        val selectedDistrictId = preferencesHelper.getInt("selectedDistrictId")

        adapter.deleteItem(position)
        viewModel.updateDistrictIsSaved(district.id, false)
        if (selectedDistrictId == district.id) {
            preferencesHelper.saveInt("selectedDistrictId", -2)
        }

        Snackbar.make(binding.root, resources.getString(R.string.saved_district_deleted), Snackbar.LENGTH_LONG)
            .setAction(resources.getString(R.string.saved_district_undo)) {
                adapter.insertDeletedItem(district, position)
                viewModel.updateDistrictIsSaved(district.id, true)
                preferencesHelper.saveInt("selectedDistrictId", selectedDistrictId)
            }
            .show()
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative for a left swipe; with a right edge of 1080 and dX of -300, the rectangle
        // spans x 780 to 1080.
        if (dX < 0) {
            c.drawRect(
                itemView.right + dX, itemView.top.toFloat(),
                itemView.right.toFloat(), itemView.bottom.toFloat(),
                backgroundPaint
            )
        }
        // Drawn after the rectangle so the shifted row stays on top of it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
