/*
 * Moves the pager to a page without animation, then, on a second posted pass, plays the video in
 * the holder at that page and stores that holder on the list view.
 */
package selsano.view.common.components.feature

import app.codec.MathUtil
import com.bumptech.glide.f_2
import unnamed.ShortPageViewHolder

class ShortPageScrollRunnable(
    private val listView: ShortPageListView,
    private val position: Int,
    private val phase: Int,
) : Runnable {
    override fun run() {
        if (phase == 0) {
            val pager = listView.binding.pager
            pager.setCurrentItem(position, false)
            // Second pass runs after the page change so the holder at the position exists.
            pager.post(ShortPageScrollRunnable(listView, position, 1))
        } else {
            if (position != 0) {
                // Kept within the adapter range, so position 7 with 5 items looks up index 4.
                val safePos = MathUtil.clamp(position, 0, listView.pageAdapter.itemCount - 1)
                val holder = f_2.y(listView.binding.pager).findViewHolderForAdapterPosition(safePos)
                val shortHolder = holder as? ShortPageViewHolder
                // A holder of another type stores null.
                listView.pageHolder = shortHolder
                shortHolder?.playVideo()
            }
        }
    }
}
