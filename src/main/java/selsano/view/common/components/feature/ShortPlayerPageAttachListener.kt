/*
 * Completes a pending page switch in a short-player pager once the page at the awaited adapter
 * position is attached. The listener matches the attached child against
 * pageListView.currentPosition, releases the previous player, takes the new page's view holder as
 * the player callback, and applies the coin check and the follow state. When that holder is not a
 * NorviLorViewHolder, it posts a PageScrollRunnable for the position instead.
 */
package selsano.view.common.components.feature

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import galvanix.player.NorviLorViewHolder

class ShortPlayerPageAttachListener(
    private val pageListView: ShortPlayerPageListView,
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        val binding = pageListView.binding
        val viewPosition = com.bumptech.glide.f_2.y(binding.pager).getChildAdapterPosition(view)
        val currentPosition = pageListView.currentPosition
        // Only the awaited position goes on, and clearing currentPosition below means a later
        // attach of the same page is ignored.
        if (currentPosition == null || viewPosition != currentPosition) return

        pageListView.currentPosition = null
        pageListView.playerCallback?.playerView?.release()

        pageListView.playerCallback =
            com.bumptech.glide.f_2.y(binding.pager).findViewHolderForAdapterPosition(viewPosition) as? NorviLorViewHolder

        // The coin check; a null result from pageCallback counts as false.
        val hasCoin = pageListView.pageCallback?.invoke() == true
        val playerCallback = pageListView.playerCallback
        playerCallback?.playerView?.isAdRequired = hasCoin

        if (playerCallback != null) {
            pageListView.advanceToNext()

            // Passes the item's isFollowed flag; a position past the end of the list gives false.
            pageListView.setPlaying(
                (pageListView.adapterVp.currentList.getOrNull(viewPosition) as ShortPlayerPageViewData?)?.isFollowed == true
            )
        }

        if (pageListView.playerCallback == null) {
            com.bumptech.glide.f_2.y(binding.pager).post(
                PageScrollRunnable(pageListView, viewPosition, 2)
            )
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {

    }
}
