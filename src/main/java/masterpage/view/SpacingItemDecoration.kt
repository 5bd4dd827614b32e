package masterpage.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around list and grid items: each item gets half the spacing on every side, so
 * neighbours end up one full spacing apart. Built from a pixel size, or from a context and a size
 * in dp.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context, spacingDp: Int) :
        this((spacingDp * context.resources.displayMetrics.density).toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
