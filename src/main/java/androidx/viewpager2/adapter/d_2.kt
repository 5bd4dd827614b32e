/*
 * Routes ViewPager2 page events to one of six behaviours chosen by kind, casting target to the
 * matching type on every event. Kind 0 refreshes a fragment lifecycle enforcer, and kind 1 fans
 * each event out to a list of callbacks. Kind 2 updates a featured show list and fades its info
 * panel, kind 3 hands playback to the short-player holder on the selected page, kind 4 moves a
 * sliding tab strip, and kind 5 passes scroll progress to a lambda. Kind 3 spans two methods: when
 * onPageSelected finds no bound holder it parks the position, and the next idle scroll state
 * finishes the switch.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.viewpager2.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import selsano.view.common.components.core.SlidingTabLayout
import selsano.view.common.components.feature.FeaturedShowListView
import selsano.view.common.components.feature.ShortPlayerPageListView
import selsano.view.common.components.feature.ShortPlayerPageViewData
import galvanix.player.NorviLorViewHolder
import java.util.ConcurrentModificationException

// Page change callback whose behaviour is chosen by `kind`; `target` is the object the events are forwarded to.
class d_2 : ViewPager2.OnPageChangeCallback {
    /**
     * The runtime type must match kind: a callback list for 1, the enforcer for 0,
     * FeaturedShowListView for 2, ShortPlayerPageListView for 3, SlidingTabLayout for 4 and a
     * (Float, Int) -> Unit for 5. A mismatch throws ClassCastException on the first event that
     * casts it.
     */
    val target: Any?
    val kind: Int
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }
    /**
     * Builds a kind-1 fan-out over an empty list with initial capacity three, so events reach no
     * one until entries are added to target.
     */
    constructor() : super() {
        kind = 1
        target = ArrayList<ViewPager2.OnPageChangeCallback>(3)
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            1 -> {
                // The for loop iterates the ArrayList fail-fast, so a callback that adds or
                // removes callbacks during dispatch can raise ConcurrentModificationException.
                // That exception is rethrown as IllegalStateException with the original kept as
                // cause, and the other two methods do the same.
                try {
                    val list = target as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (callback in list) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            // ViewPager2 reports position as the page at the leading edge and positionOffset in
            // [0, 1) toward the next page, for example 2 and 0.25 a quarter of the way into a
            // swipe from page 2 to 3. Both values are stored before scrollToCurrentTab and
            // invalidate, so the tab strip works from the new values.
            4 -> {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val slidingTabLayout = target as SlidingTabLayout
                slidingTabLayout.scrollPosition = position
                slidingTabLayout.scrollOffset = positionOffset
                slidingTabLayout.scrollToCurrentTab()
                slidingTabLayout.invalidate()
                return
            }
            5 -> {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                (target as (Float, Int) -> Unit).invoke(positionOffset, position)
                return
            }
            else -> {
                // Other kinds, including 0, 2 and 3, only make the base call on scroll progress.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                return
            }
        }
    }
    override fun onPageSelected(position: Int) {
        when (kind) {
            // Kind 0 calls updateFragmentMaxLifecycle(false) on each selection and, in
            // onPageScrollStateChanged, on every scroll state change.
            0 -> {
                (target as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
                return
            }
            1 -> {
                try {
                    val list = target as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (callback in list) {
                        callback.onPageSelected(position)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            // currentIndex is written last, after showInfo and updateVisibleItems have already run
            // for the new position.
            2 -> {
                val featuredShowListView = target as FeaturedShowListView
                FeaturedShowListView.showInfo(featuredShowListView, position)
                featuredShowListView.updateVisibleItems()
                featuredShowListView.currentIndex = position
                return
            }
            3 -> {
                // The old holder is paused before being replaced. If no NorviLorViewHolder is
                // found at position yet, the lookup or safe cast gives null, and the position is
                // parked in currentPosition for the idle handler.
                val shortPlayerPageListView = target as ShortPlayerPageListView
                val norviLorViewHolder = shortPlayerPageListView.playerCallback
                if (norviLorViewHolder != null) {
                    val norviLorView = norviLorViewHolder.playerView
                    norviLorView.player?.pause()
                }
                shortPlayerPageListView.playerCallback = com.bumptech.glide.f_2.y(shortPlayerPageListView.binding.pager).findViewHolderForAdapterPosition(position) as? NorviLorViewHolder
                // pageCallback is optional, and without it shouldAutoplay stays false; the flag
                // ends up in isAdRequired of the new holder's player view.
                val booleanSupplier14 = shortPlayerPageListView.pageCallback
                var shouldAutoplay = false
                if (booleanSupplier14 != null) {
                    val booleanInvoke = booleanSupplier14.invoke() as Boolean
                    val isActive = booleanInvoke
                    shouldAutoplay = isActive
                }
                val playerCallback2 = shortPlayerPageListView.playerCallback
                if (playerCallback2 != null) {
                    val norviLorView2 = playerCallback2.playerView
                    norviLorView2.isAdRequired = shouldAutoplay
                }
                // Only a found holder leads to advanceToNext, the logFirebase call and setPlaying;
                // playerCallback is read again after advanceToNext rather than reusing
                // playerCallback2.
                if (playerCallback2 != null) {
                    shortPlayerPageListView.advanceToNext()
                    val norviLorViewHolder2 = shortPlayerPageListView.playerCallback
                    if (norviLorViewHolder2 != null) {
                        val norviLorView3 = norviLorViewHolder2.playerView
                        val galvanixShowPageLogListener2 = norviLorView3.data
                        if (galvanixShowPageLogListener2 != null) {
                            galvanixShowPageLogListener2.logFirebase.invoke(galvanixShowPageLogListener2)
                        }
                    }
                    val galvanixAdapterVp = shortPlayerPageListView.adapterVp
                    // setPlaying gets isFollowed of the item at position in the adapter's
                    // currentList; that item must be a ShortPlayerPageViewData and position must
                    // be in range, or the lookup or cast throws.
                    shortPlayerPageListView.setPlaying((galvanixAdapterVp.currentList[position] as ShortPlayerPageViewData).isFollowed)
                    // Clearing the parked position keeps the idle branch of
                    // onPageScrollStateChanged from repeating this switch.
                    shortPlayerPageListView.currentPosition = null
                } else {
                    shortPlayerPageListView.currentPosition = position
                    return
                }
                return
            }
            4 -> {
                // On selection, kind 4 only updates scrollPosition and leaves the offset from the
                // last scroll event unchanged.
                val slidingTabsLayout = target as SlidingTabLayout
                slidingTabsLayout.scrollPosition = position
                slidingTabsLayout.invalidate()
                return
            }
        }
    }
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            1 -> {
                try {
                    val list = target as ArrayList<ViewPager2.OnPageChangeCallback>
                    for (callback in list) {
                        callback.onPageScrollStateChanged(state)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            0 -> {
                (target as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
                return
            }
            // In ViewPager2, state 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING. The info
            // panel fades in over 500 ms once the pager is idle and fades out over 100 ms when a
            // drag starts, while state 2 (settling) changes nothing.
            2 -> {
                val featuredShowListView = target as FeaturedShowListView
                val featuredShowBinding = featuredShowListView.binding
                super.onPageScrollStateChanged(state)
                if (state == 0) {
                    val fadeInAnimation = ObjectAnimator.ofFloat(featuredShowBinding.llInfo, View.ALPHA, 1.0f).apply {
                        duration = 500L
                    }
                    fadeInAnimation.start()
                }
                if (state == 1) {
                    val fadeOutAnimation = ObjectAnimator.ofFloat(featuredShowBinding.llInfo, View.ALPHA, 0.0f).apply {
                        duration = 100L
                    }
                    fadeOutAnimation.start()
                }
                return
            }
            3 -> {
                super.onPageScrollStateChanged(state)
                // On idle, a parked position is retried with the same steps as onPageSelected,
                // except that the previous holder is not paused here.
                if (state == 0) {
                    val selected = (target as ShortPlayerPageListView).currentPosition
                    // currentPosition is cleared whether or not a holder is found this time, so a
                    // parked position gets exactly one retry.
                    if (selected != null) {
                        val selectedValue = selected.toInt()
                        (target as ShortPlayerPageListView).playerCallback = com.bumptech.glide.f_2.y((target as ShortPlayerPageListView).binding.pager).findViewHolderForAdapterPosition(selectedValue) as? NorviLorViewHolder
                        val booleanSupplier2 = (target as ShortPlayerPageListView).pageCallback
                        var shouldAutoplay = false
                        if (booleanSupplier2 != null) {
                            val booleanInvoke = booleanSupplier2.invoke() as Boolean
                            val isActive = booleanInvoke
                            shouldAutoplay = isActive
                        }
                        val playerCallback2 = (target as ShortPlayerPageListView).playerCallback
                        if (playerCallback2 != null) {
                            val norviLorView = playerCallback2.playerView
                            norviLorView.isAdRequired = shouldAutoplay
                        }
                        if (playerCallback2 != null) {
                            (target as ShortPlayerPageListView).advanceToNext()
                            val norviLorViewHolder = (target as ShortPlayerPageListView).playerCallback
                            if (norviLorViewHolder != null) {
                                val norviLorView2 = norviLorViewHolder.playerView
                                val galvanixShowPageLogListener2 = norviLorView2.data
                                if (galvanixShowPageLogListener2 != null) {
                                    galvanixShowPageLogListener2.logFirebase.invoke(galvanixShowPageLogListener2)
                                }
                            }
                            val galvanixAdapterVp = (target as ShortPlayerPageListView).adapterVp
                            (target as ShortPlayerPageListView).setPlaying((galvanixAdapterVp.currentList[selectedValue] as ShortPlayerPageViewData).isFollowed)
                        }
                        (target as ShortPlayerPageListView).currentPosition = null
                        return
                    }
                }
                return
            }
            else -> {
                // Kinds 4 and 5 do nothing on a state change beyond the base call.
                super.onPageScrollStateChanged(state)
                return
            }
        }
    }
}
