/*
 * Reacts to pager page events in one of three modes chosen at construction. Mode 0 only handles
 * scrolls. When a transform is held in adapterHolder, it scales and shifts each child of the owner
 * layout manager by its distance from the scroll position. Mode 1 handles selection for an explore
 * list: it swaps the current poster page, may arm a delayed hide, starts the player and updates
 * follow state. Other modes handle selection for a short list: they release the old video, play
 * the new one and notify the held callback at the last item. Outside mode 0, scroll-state changes
 * and scroll events go to the ActionState superclass.
 */
package app.page.listener

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.diff.PosterViewHolder
import app.shorts.GalvaNixCallback
import com.bumptech.glide.f_2
import java.util.Locale
import selsano.view.common.components.feature.ShortExplorePageListView
import selsano.view.common.components.feature.ShortExplorePageListViewData
import selsano.view.common.components.feature.ShortExplorePageViewData
import selsano.view.common.components.feature.ShortPageListView
import selsano.view.common.components.feature.ShortPageViewData
import checks.Checks
import text.StringConcat
import unnamed.ShortPageViewHolder

class PageChangeListener : ActionState {

    /**
     * Set once by a constructor and switched on in every callback: 0 for the scroll transform, 1
     * for the explore list, any other value for the short list.
     */
    val mode: Int
    /**
     * Holds the layout manager whose children are transformed in mode 0, the explore list view in
     * mode 1, and the short list view otherwise.
     */
    val owner: Any
    /**
     * Holds the transform in mode 0, the item data in mode 1 and the end-of-list callback
     * otherwise. The first constructor leaves it null, so mode 0 transforms nothing until it is
     * set.
     */
    var adapterHolder: Any? = null

    constructor(layoutManager: ClockState) : super() {
        mode = 0
        owner = layoutManager
    }

    private fun releaseIndex(param: Int) {
    }

    private fun resetIndex(param: Int) {
    }

    /**
     * Mode 1 expects a ShortExplorePageListView owner and ShortExplorePageListViewData holder;
     * other modes expect a ShortPageListView owner and GalvaNixCallback holder.
     */
    constructor(dashboardFragment: ConstraintLayout, dynamicAdapter: Any?, x: Int) : super() {
        mode = x
        owner = dashboardFragment
        adapterHolder = dynamicAdapter
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            // Mode 0 drops scroll-state changes instead of passing them to the superclass.
            0 -> return
            else -> super.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            0 -> {
                val layoutManager = owner as LinearLayoutManager
                (adapterHolder as PageTransform?)?.let { transform ->
                    val roundedOffset = -positionOffset
                    // Each child the layout manager currently holds is transformed, not only the
                    // two pages involved in the scroll.
                    for (index in 0 until layoutManager.childCount) {
                        val view = layoutManager.getChildAt(index)
                        if (view == null) {
                            val locale = Locale.US
                            // A null child is reported as an illegal state, and the method
                            // returns, leaving the remaining children untransformed for this
                            // event.
                            Checks.illegalState(
                                StringConcat.concat(
                                    index,
                                    layoutManager.childCount,
                                    "LayoutManager returned a null child at pos ",
                                    "/",
                                    " while transforming pages"
                                )
                            )
                            return
                        }

                        // Gives the page distance from the scroll position, negative to the left.
                        // With position 3 and positionOffset 0.4, the child at adapter position 4
                        // gets 4 - 3 - 0.4 = 0.6 and the child at 3 gets -0.4.
                        val myOffset = layoutManager.getPosition(view) - position + roundedOffset
                        // Only the scaling transformer is applied to the pages.
                        transform as com.google.firebase.crashlytics.d_2
                        // Pages shrink with distance but never below 0.875: an offset of 0.1 gives
                        // 0.9, while an offset of 0.6 gives 0.4, which is raised to 0.875.
                        var scale = 1 - Math.abs(myOffset)
                        if (!(0.875f < scale)) {
                            scale = 0.875f
                        }
                        // Only a page exactly one step away is shifted, by 50 pixels toward the
                        // centre; fractional offsets get no shift.
                        view.translationX = if (myOffset == 1.0f) -50.0f else if (myOffset == -1.0f) 50.0f else 0.0f
                        view.scaleX = scale
                        view.scaleY = scale
                    }
                }
            }
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                // No behavior in mode 0
            }
            1 -> {
                // Mode 1 needs adapterHolder to be the explore list data and owner the explore
                // list view; either cast throws a ClassCastException otherwise.
                val adapter = adapterHolder as ShortExplorePageListViewData
                Log.i("ShortPageView", "onPageSelected: $position")

                val view = owner as ShortExplorePageListView
                val binding = view.binding

                // The outgoing page is reset and its pending hideRunnable is removed before
                // currentPage is replaced, so that delayed callback does not run after selection
                // has moved on.
                view.currentPage?.resetAndLoadImage()

                val post = view.currentPage
                if (post != null) {
                    val postView = post.explorePageView
                    postView.delayHandler.removeCallbacks(postView.hideRunnable)
                }

                // The new page is looked up by the pager's currentItem, not by position. A holder
                // that is not a PosterViewHolder leaves currentPage null, and the later safe calls
                // on it are skipped.
                val viewHolder = f_2.y(binding.pager).J(binding.pager.currentItem)
                view.currentPage = if (viewHolder is PosterViewHolder) viewHolder else null

                val items = adapter.items
                val totalItemSize = adapter.items.size

                val url = (items[position] as ShortExplorePageViewData).videoSourceData?.url
                // A page with no video URL is hidden after 5000 ms unless it is the last item;
                // with 10 items, position 9 gets no timer.
                if (url.isNullOrEmpty() && totalItemSize - 1 != position) {
                    view.currentPage?.apply {
                        explorePageView.delayHandler.postDelayed(explorePageView.hideRunnable, 5000L)
                    }
                }

                view.currentPage?.explorePageView?.startPlayer()
                // The view holder after the current item has i called on its page view only when
                // it is a ShortPageViewHolder.
                val nextViewHolder = f_2.y(binding.pager)
                    .J(binding.pager.currentItem + 1) as? ShortPageViewHolder

                if (nextViewHolder != null) {
                    nextViewHolder.pageView.i()
                }

                // The selected item's follow flag is passed to setCurrentItemActive.
                view.setCurrentItemActive((items[position] as ShortExplorePageViewData).isFollowed)

                view.currentPage?.explorePageView?.data?.let { viewData ->
                    viewData.logFirebase(viewData)
                }
            }
            else -> {
                // This branch needs owner to be the short list view and adapterHolder the
                // end-of-list callback.
                val adapter = owner as ShortPageListView
                val binding = adapter.binding

                Log.i("ShortPageView", "onPageSelected: $position")

                // Positions outside the current list are ignored entirely, so nothing is released,
                // played or reported for them.
                if (position >= 0 && position < adapter.adapterVp.currentList.size) {
                    // pageAdapter holds the previously playing view holder; its video is released
                    // before the field is overwritten with the new holder.
                    adapter.pageAdapter?.releaseVideo()

                    // Here the holder is looked up by the selected position. A missing holder, or
                    // one of another type, sets pageAdapter to null and nothing plays.
                    val viewHolder = f_2.y(binding.pager)
                        .J(position) as? ShortPageViewHolder
                    adapter.pageAdapter = viewHolder
                    viewHolder?.playVideo()

                    val nextViewHolder = f_2.y(binding.pager)
                        .J(binding.pager.currentItem + 1) as? ShortPageViewHolder

                    if (nextViewHolder != null) {
                        nextViewHolder.pageView.i()
                    }

                    // Reaching the last item notifies the GalvaNixCallback held in adapterHolder.
                    if (position == adapter.adapterVp.currentList.size - 1) {
                        (adapterHolder as GalvaNixCallback).invoke()
                    }

                    // Paging is enabled or disabled according to the selected item's follow flag.
                    adapter.setPagingEnabled(
                        (adapter.adapterVp.currentList[position] as ShortPageViewData).isFollowed
                    )
                }
            }
        }
    }
}
