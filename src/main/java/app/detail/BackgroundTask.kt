/*
 * Runs one of several unrelated jobs behind a single Runnable. run switches on kind and casts
 * target and argument to whatever that branch expects, so each kind only works with its matching
 * pair. A mismatch shows up as a ClassCastException when the task runs, not when it is built.
 * Branches 1, 2 and 5 catch Exception from their work, and branch 6 uses finally to run its
 * follow-up step. The other branches let exceptions reach whoever runs the task.
 */
package app.detail

import analytics.AnalyticsUploader
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.room.b1_2
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.ads.ima.c_2
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.a0_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorlemex.norlavik.namazmodule.view.base.dpToPx
import fonts.FontTarget
import selsano.view.common.components.core.GradientTextView
import selsano.view.common.components.feature.ActivatedState
import selsano.view.common.components.feature.DiscoverItemView
import selsano.view.common.components.feature.Follow
import selsano.view.databinding.FragmentVideoContentDetailBinding
import kotlin.jvm.internal.Ref
import ui.notifications.NotificationSettingsAdapter
import welmerix.tracking.SpringStreamsTracker
import app.videoplayer.VideoContentDetailFragment
import java.util.concurrent.CountDownLatch

class BackgroundTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Builds a kind 3 task with the flag as target and the view as argument.
     */
    constructor(follow: Ref.BooleanRef, view: DiscoverItemView, listener: Follow) : this(3, follow, view)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ContentDetailFragment
                // Generic arguments are erased, so the cast checks only that argument is an
                // ArrayList.
                fragment.listAdapter.submitList(argument as ArrayList<Nothing>)
            }
            1 -> {
                val earlyAdsTracker = target as SpringStreamsTracker
                val context = argument as Context
                var advertisingId: String? = null
                try {
                    // The lookup and the calls go through reflection. A missing method or a
                    // throwing call ends in the catch, which logs the error and leaves
                    // advertisingId null.
                    val adInfo = AdvertisingIdClient::class.java.getMethod("getAdvertisingIdInfo", Context::class.java).invoke(null, context)
                    adInfo!!.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(adInfo)
                    advertisingId = adInfo.javaClass.getMethod("getId").invoke(adInfo) as String?
                } catch (e: Exception) {
                    earlyAdsTracker.logError("getGoogleAdvertisingId", e)
                }
                earlyAdsTracker.googleId = advertisingId
                // Set even when the lookup failed, so initialized means the attempt finished; in
                // that case googleId is null.
                earlyAdsTracker.initialized = true
            }
            2 -> {
                val earlyAdsTracker = target as SpringStreamsTracker
                val requestUrl = argument as String
                try {
                    earlyAdsTracker.sendRequest(requestUrl)
                } catch (e: Exception) {
                    // The exception message is used as the log label, and it may be null.
                    earlyAdsTracker.logError(e.message, e)
                }
            }
            3 -> {
                val follow = target as Ref.BooleanRef
                val discoverItemView = argument as DiscoverItemView
                // Only a false flag switches the view to ActivatedState; a true flag leaves it
                // alone.
                if (!follow.element) {
                    discoverItemView.updateActionState(ActivatedState())
                }
            }
            4 -> {
                val view = target as View
                val context = argument as Context
                val width = view.resources.displayMetrics.widthPixels
                val resources = context.resources
                // Example: a width of 1080 px and a dpToPx result of 270 give heightOffset 810,
                // then 810 × 382 / 295 ≈ 1048.9, which is truncated to a height of 1048.
                val heightOffset = (width * 1.0f).toInt() - dpToPx(90.0f, resources).toInt()
                val height = (heightOffset.toFloat() * 382 / 295).toInt()
                val params = view.layoutParams
                params.width = width
                params.height = height
                // Assigning layoutParams back makes the view request a new layout; changing fields
                // on the same object alone would not.
                view.layoutParams = params
            }
            5 -> {
                val analyticsUploader = target as AnalyticsUploader
                val startSignal = argument as CountDownLatch
                try {
                    val transportContext = analyticsUploader.transportFactory.a().e(Priority.HIGHEST)
                    a0_2.a().b().a(transportContext, 1)
                } catch (e: Exception) {
                }
                // Outside the try, so threads waiting on the latch are released even when the
                // transport calls throw.
                startSignal.countDown()
            }
            6 -> {
                val executor = target as b1_2
                val runnable = argument as Runnable
                try {
                    runnable.run()
                } finally {
                    // In finally, so executor.b() runs whether the runnable returns or throws.
                    executor.b()
                }
            }
            7 -> {
                target as FontTarget
                target.onFontLoaded(argument as Typeface)
            }
            8 -> c_2.a(target as VideoProgressUpdate, argument as AdContainerView)
            9 -> {
                target as NotificationSettingsAdapter
                // Marks rows 0 to size-1 as changed with a payload string. A bind that checks
                // payloads can then update those rows in place instead of doing a full rebind.
                target.notifyItemRangeChanged(0, (argument as ArrayList<*>).size, "SWITCH_ENABLED_STATE")
            }
            else -> {
                val binding = target as FragmentVideoContentDetailBinding
                val fragment = argument as VideoContentDetailFragment
                val descriptionTextView = binding.tvDescription
                val btnToggle = binding.btnToggle
                // TextView reports 0 lines before it has a layout, and the comparison below treats
                // that as short text.
                val lineCount = descriptionTextView.lineCount
                if (fragment.shouldExpand) {
                    fragment.expandDescription()
                    btnToggle.visibility = View.VISIBLE
                } else {
                    if (fragment.isDescriptionExpanded) fragment.collapseDescription()
                    val collapsedLineCount = fragment.collapsedLineCount
                    // Example: with collapsedLineCount 3, a 2-line description shows in full and
                    // hides the toggle, while a 5-line one is clamped to 3 lines with the toggle
                    // shown.
                    if (lineCount <= collapsedLineCount) {
                        descriptionTextView.maxLines = Int.MAX_VALUE
                        btnToggle.visibility = View.GONE
                        GradientTextView.setColors(descriptionTextView, Color.parseColor("#D2E9FF"), Color.parseColor("#D2E9FF"))
                    } else {
                        descriptionTextView.maxLines = collapsedLineCount
                        btnToggle.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
