package com.skydoves.balloon

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import selsano.view.common.components.feature.ShortExploreView
import selsano.view.common.components.feature.ShortPageView
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment

/**
 * The app's touch listeners, told apart by kind. 1: a touch on the series page's content stops the
 * page's pending delayed tasks (SeriesDetailFragment.stateJob / eventJob). 2 and 3: the shorts
 * views hand the touch to their gesture detector. 4: the shorts pager's list lets the touch pass
 * (its scroll-wheel counterpart is ScrollWheelListener).
 */
class d_2(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (kind) {
        1 -> {
            val fragment = target as SeriesDetailFragment
            fragment.stateJob?.cancel()
            fragment.eventJob?.cancel()
            false
        }
        2 -> (target as ShortExploreView).gestureDetector.onTouchEvent(event)
        3 -> (target as ShortPageView).gestureDetector.onTouchEvent(event)
        else -> false
    }
}
