/*
 * Checks that ScrollDepthListener records scroll depth in ScrollDepthTracker as a truncated
 * percentage of the scroll range and keeps only the maximum seen.
 */
package analytics.tracking

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScrollDepthListenerTest {
    @Test
    fun depthIsTruncatedPercentOfTheRangeAndNeverShrinks() {
        val context = RuntimeEnvironment.getApplication()
        val scrollView = ScrollView(context)
        val content = View(context).apply { minimumHeight = 1001 }
        // Content 1001 px tall in a 100 px viewport leaves a scroll range of 901 px.
        scrollView.addView(content, FrameLayout.LayoutParams(100, 1001))
        scrollView.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        )
        // Measure and layout give the ScrollView its height; scrollTo clamps against it.
        scrollView.layout(0, 0, 100, 100)
        val tracker = ScrollDepthTracker()
        val listener = ScrollDepthListener(scrollView, tracker)

        scrollView.scrollTo(0, 450)
        listener.onScrollChanged()
        // 450 of 901 is 49.9 percent, truncated to 49 rather than rounded to 50.
        assertEquals(49, tracker.maxPercent)
        scrollView.scrollTo(0, 0)
        listener.onScrollChanged()
        // Scrolling back to the top leaves the earlier maximum in place.
        assertEquals(49, tracker.maxPercent)
        scrollView.scrollTo(0, 901)
        listener.onScrollChanged()
        assertEquals(100, tracker.maxPercent)
    }
}
