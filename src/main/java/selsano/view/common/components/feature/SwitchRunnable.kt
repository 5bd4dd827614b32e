/*
 * Runs one action on a single target object, chosen by actionId, when it is posted or run as a
 * Runnable. Each branch casts target to the type it expects, so a target of the wrong type throws
 * ClassCastException. Any actionId outside 0 to 12 falls through to completing a PendingWork.
 */
package selsano.view.common.components.feature

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import callbacks.MainActivityCallback
import clicks.ClickListener
import coachactions.CoachMarkAction
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.google.gson.Gson
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher
import databinding.CoachMarkBinding
import databinding.FragmentLivestreamBinding
import deferredtasks.DeferredTask
import guide.CoachMarkController
import app.feed2.HomeFragment2
import insets.InsetsListener
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit
import selsano.view.common.components.core.CustomSwitchButton
import selsano.view.common.components.core.ExpandableTextView
import selsano.view.core.coachmark.CoachMarkConfig
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment
import selsano.view.features.livestream.presentation.LivestreamFragment
import pendingwork.PendingWork
import touch.TouchCallback

class SwitchRunnable(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> AboutView.scrollToFirst(target as RecyclerView)

            1 -> (target as ShortExplorePageListView).apply {
                val viewPager = binding.pager
                // Jumps to the first page without smooth scrolling.
                viewPager.setCurrentItem(0, false)
                // Once the pager has moved, the first page is made the active one.
                viewPager.post { setCurrentItemActive(true) }
            }

            2 -> (target as ShortExploreView).data?.onVideoEnd?.invoke()

            // Brings the image back to full scale over 400 ms from whatever scale it was left at.
            3 -> (target as ImageView).animate().scaleX(1f).scaleY(1f)
                .setDuration(400L).start()

            // The coach mark is hidden when no current fragment has a view, or when the current
            // fragment is GalvaNixHomeFragment.
            4 -> {
                val activity = (target as HomeFragment2).getMainActivity()
                val coachMarkBinding = activity.binding.coachMarkLayout as CoachMarkBinding
                val container = coachMarkBinding.container
                val preferencesManager = activity.preferencesManager
                val preferences = preferencesManager.prefs
                val currentFragmentProvider = MainActivityCallback(activity, 6)
                val coachMarkCallback = MainActivityCallback(activity, 7)
                val controller = CoachMarkController()
                controller.binding = coachMarkBinding
                controller.preferencesManager = preferencesManager
                controller.callback = coachMarkCallback

                val fragment = currentFragmentProvider.invoke() as Fragment?
                if (fragment?.view == null || fragment is GalvaNixHomeFragment) {
                    container.visibility = View.GONE
                    return
                }

                // The settings are stored as JSON and parsed into CoachMarkConfig; a null string
                // leaves config null, and the coach mark is then hidden.
                val settings = preferences.getString("coach_mark_settings", "")
                val config = if (settings != null) {
                    Gson().fromJson(settings, CoachMarkConfig::class.java) as CoachMarkConfig?
                } else {
                    null
                }

                // Shown only when enabled and not already shown within the configured number of hours
                if (config != null && config.isActive) {
                    // A stored time of 0 means the coach mark was never shown. For example, with
                    // an interval of 24 and a last showing 23 hours ago, the gap is below 24 hours
                    // in milliseconds, so the branch is skipped and the container is hidden.
                    val lastShown = preferences.getLong("key_coach_mark_last_shown", 0L)
                    if (lastShown == 0L ||
                        System.currentTimeMillis() - lastShown >= TimeUnit.HOURS.toMillis(config.interval.toLong())
                    ) {
                        val insetsAction = CoachMarkAction(controller, 0)
                        val targetImage = coachMarkBinding.targetImage
                        targetImage.visibility = View.INVISIBLE
                        ViewCompat.setOnApplyWindowInsetsListener(
                            targetImage,
                            InsetsListener(18, controller, insetsAction)
                        )
                        ViewCompat.requestApplyInsets(targetImage)

                        // The close button, the action button and touches on the overlay all share
                        // the same dismiss action.
                        val dismissAction = CoachMarkAction(controller, 1)
                        coachMarkBinding.closeButton.setOnClickListener(ClickListener(dismissAction, 13))
                        coachMarkBinding.actionButton.setOnClickListener(
                            ClickDispatcher(20, dismissAction, controller)
                        )
                        coachMarkBinding.overlay.setOnTouchEventCallback(
                            TouchCallback(29, dismissAction, controller)
                        )
                        container.bringToFront()
                        // Raised above its siblings with a large elevation so it draws over them;
                        // the return skips the hiding at the end.
                        container.translationZ = 999f
                        return
                    }
                }
                container.visibility = View.GONE
            }

            5 -> (target as () -> Unit).invoke()
            6 -> (target as AdContainerView).resizeVideoView()

            7 -> (target as CustomSwitchButton).run {
                // Runs only when no animation phase is recorded and the switch is enabled;
                // otherwise the call does nothing.
                if (animationState == 0 && enabled) {
                    if (animator?.isRunning == true) {
                        animator?.cancel()
                    }
                    // The animation phase is recorded before starting, so another run during this
                    // one is stopped by the check above.
                    animationState = 1

                    // Both the target and the current gradient start as copies of fromGradient.
                    // The current one is then retinted for the checked or unchecked side before
                    // the animator starts.
                    fromGradient?.let { toGradient?.copyFrom(it) }
                    fromGradient?.let { currentGradient?.copyFrom(it) }

                    if (checked) {
                        currentGradient?.let {
                            it.startColor = onColor
                            it.startValue = onValue
                            it.endColor = onColor
                        }
                    } else {
                        currentGradient?.let { it ->
                            it.startColor = offColor
                            it.startValue = offValue
                            it.endValue = trackEnd
                        }
                    }
                    animator?.start()
                }
            }

            8 -> ExpandableTextView.toggleExpanded(target as ExpandableTextView)

            9 -> (target as com.dailymotion.player.android.sdk.timeout.TimeoutTimer).runnable.run()

            10 -> {
                // Nothing is shown when the fragment's binding is null.
                val binding = (target as LivestreamFragment).binding as FragmentLivestreamBinding?
                binding?.run {
                    playerView.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                    progressView.visibility = View.VISIBLE
                    controlsView.visibility = View.VISIBLE
                }
            }

            11 -> (target as DeferredTask).perform()

            12 -> (target as ByteArrayInputStream).close()

            else -> (target as PendingWork).complete()
        }
    }
}
