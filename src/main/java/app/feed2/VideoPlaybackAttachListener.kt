/*
 * Pauses and resumes embedded video as rows of a RecyclerView leave and rejoin the window. On
 * detach, a featured show row resets the video holder at its pager's current page, and a short
 * list row pauses the holder at position 0. On attach, the featured row refreshes its visible
 * items and moves back to its stored index, and the short list refreshes its scroll state. Each
 * callback logs the view's class name.
 */
package app.feed2

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.galvanix.feed.ShortHolder
import app.galvanix.feed.VideoHolder
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.o8_2
import selsano.view.common.components.feature.FeaturedShowListView
import selsano.view.common.components.feature.ShortListView

class VideoPlaybackAttachListener(
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewDetachedFromWindow(view: View) {
        o8_2.v(
            VideoPlaybackAttachListener::class.java,
            "onChildViewDetachedFromWindow: ${view.javaClass.simpleName}"
        )

        if (view is FeaturedShowListView) {
            val viewPager = view.binding.viewPager as ViewPager2
            // findViewHolderForAdapterPosition gives null when the current page is not laid out.
            val currentVideoHolder = f_2.y(viewPager).findViewHolderForAdapterPosition(viewPager.currentItem)

            // The is check skips null holders and holders of other types, so only a VideoHolder is
            // reset.
            if (currentVideoHolder is VideoHolder) currentVideoHolder.resetPlayback()
            o8_2.v(
                VideoPlaybackAttachListener::class.java,
                "featured video status: resetCurrentVideo"
            )
        }

        if (view is ShortListView) {
            // Only position 0 is checked. A missing holder, or one that is not a ShortHolder,
            // becomes null through as?.
            val videoHolder =
                (view.binding.recyclerView as RecyclerView).findViewHolderForAdapterPosition(0) as? ShortHolder

            // The safe call skips the pause when there is no holder or no view.
            videoHolder?.view?.pause()
            o8_2.v(VideoPlaybackAttachListener::class.java, "short video status: pauseVideo")
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        o8_2.v(
            VideoPlaybackAttachListener::class.java,
            "onChildViewAttachedToWindow: ${view.javaClass.simpleName}"
        )

        if (view is FeaturedShowListView) {
            view.updateVisibleItems()

            val viewPager = view.binding.viewPager as ViewPager2
            // updateVisibleItems runs before this jump. Passing false moves to currentIndex
            // without a smooth-scroll animation.
            viewPager.setCurrentItem(view.currentIndex, false)
            Log.d(VideoPlaybackAttachListener::class.simpleName, "featured video status: playCurrentVideo")
        }

        if (view is ShortListView) {
            view.updateScrollState()
            Log.d(VideoPlaybackAttachListener::class.simpleName, "short video status: playFirstVideo")
        }
    }
}
