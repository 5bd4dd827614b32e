/*
 * Routes a click to one of several actions, chosen by the integer kind fixed at construction and
 * applied to the untyped target, which onClick casts to the type that kind expects. Most kinds
 * leave a fragment through DrawableExtensions.clickHelper and its nav controller. Others dismiss
 * dialogs after running their callbacks, toggle an expandable text, switch a tab pager, restyle
 * the login form or report an ad click from a playback session. Only the callers keep kind and
 * target type matched; a mismatch throws ClassCastException on the first click, not when the
 * listener is built.
 */
package app.ui.events

import adsession.PlaybackSession
import app.ads.TrackingEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.bottomsheet.MedicationStatusBottomSheet
import app.core2.ErrorDialogFragment
import app.core2.NoInternetDialogFragment
import selsano.view.R
import selsano.view.common.components.core.ExpandableTextView
import selsano.view.common.components.core.SlidingTabLayout
import app.binding.LoginFormBinding
import selsano.view.features.contracts.presentation.ContractsFragment
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.library.presentation.userfollow.UserFollowFragment
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.premium.presentation.premiumlandingpage.PremiumSubscriptionLandingPageFragment
import selsano.view.features.profile.presentation.news.NewsFragment
import selsano.view.features.profile.presentation.photoGallery.PhotoGalleryFragment
import selsano.view.features.profile.presentation.references.ReferencesFragment
import selsano.view.utils.extensions.DrawableExtensions
import navigation.pages.PageRoute
import app.ads2.RemainingWatchRightsBottomSheet
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Kinds 0 to 15 have their own branches, and any other value falls to the premium landing page
 * branch.
 */
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Pins kind 15 and stores only the binding as target, so the click acts on the login form
     * views.
     */
    constructor(fragment: LoginFragment, binding: LoginFormBinding) : this(binding, 15)

    override fun onClick(v: View) {
        when (kind) {
            0 -> DrawableExtensions.clickHelper(target as NewsFragment).findNavController().navigateUp()
            1 -> (target as MedicationStatusBottomSheet).handleSaveClick()
            2 -> DrawableExtensions.clickHelper(target as ContinueWatchingFragment).findNavController().navigateUp()
            3 -> {
                val textView = target as ExpandableTextView
                // The flag flips first, so updateText and onExpandChanged both see the new state;
                // the callback gets true when the text has just been expanded.
                textView.isExpanded = !textView.isExpanded
                textView.updateText()
                textView.onExpandChanged?.invoke(textView.isExpanded)
            }
            4 -> {
                val tabLayout = target as SlidingTabLayout
                // The result is the clicked tab's position in the strip, or -1 when v is not a
                // direct child of it.
                val i = tabLayout.tabStrip.indexOfChild(v)

                // Clicking the tab already shown, or a view outside the strip, does nothing, so
                // onIndexChanged fires only on a real change.
                if (i != -1 && tabLayout.mViewPager.currentItem != i) {
                    // With smoothScroll off the page jumps; otherwise the one-argument call uses
                    // the pager's default scrolling.
                    if (!tabLayout.smoothScroll) {
                        tabLayout.mViewPager.setCurrentItem(i, false)
                    } else {
                        tabLayout.mViewPager.setCurrentItem(i)
                    }

                    tabLayout.onIndexChangeListener?.onIndexChanged(i)
                }
            }
            5 -> DrawableExtensions.clickHelper(target as UserFollowFragment).findNavController().navigateUp()
            6 -> DrawableExtensions.clickHelper(target as PhotoGalleryFragment).findNavController().navigateUp()
            7 -> DrawableExtensions.clickHelper(target as WatchLaterFragment).findNavController().navigateUp()
            8 -> (target as RemainingWatchRightsBottomSheet).dismiss()
            9 -> {
                val dialog = target as ErrorDialogFragment
                // The callback runs before dismiss, while the dialog is still showing.
                dialog.callback.invoke()
                dialog.dismiss()
            }
            10 -> {
                val dialog = target as NoInternetDialogFragment
                dialog.holder.invoke()
                dialog.dismiss()
            }
            11 -> DrawableExtensions.clickHelper(target as ReferencesFragment).findNavController().popBackStack()
            12 -> {
                val session = target as PlaybackSession
                var position = session.player.playbackPosition
                if (position == 0L) {
                    session.player?.let { position = it.playbackPosition }
                }
                // A zero position counts as no position, and the click is ignored.
                if (position != 0L) {
                    val roundedPosition = ceil(position.toDouble()).toLong()
                    val current = session.state
                    if (current != null) {
                        // The bounds are inclusive: with start 1000, end 31000 and position 12000,
                        // the state is rebuilt from that position before the check below.
                        if (roundedPosition >= current.startTime && roundedPosition <= current.endTime) {
                            session.state = session.createState(roundedPosition)
                        }

                        // Re-reads state, which may now be the one from createState; the click
                        // counts only if the position falls inside its window.
                        val ad = session.state
                        if (ad != null) {
                            if (roundedPosition >= ad.startTime && roundedPosition <= ad.endTime) {
                                var clickUrl: String? = null
                                // Only a state not yet completed fires CLICK and exposes its
                                // click-through URL; a completed one still notifies listeners,
                                // with a null URL. The offset is position minus startTime, e.g.
                                // 12000 − 1000 = 11000.
                                if (!ad.completed) {
                                    ad.fireEvent(TrackingEvent.CLICK, floor((roundedPosition - ad.startTime).toDouble()).toLong())
                                    clickUrl = ad.clickThroughUrl
                                }
                                // notifyChanged runs once per listener, just before that listener
                                // gets the URL; with a null or empty listener list nothing is
                                // notified.
                                session.listenerHolder.listeners?.forEach { listener ->
                                    session.state!!.notifyChanged()
                                    listener.onEvent(clickUrl)
                                }
                            }
                        }
                    }
                }
            }
            // The target is a plain no-argument function, so callers can attach any action to kind
            // 13.
            13 -> (target as () -> Unit).invoke()
            14 -> DrawableExtensions.clickHelper(target as ContractsFragment).findNavController().navigateUp()
            15 -> {
                val binding = target as LoginFormBinding
                PageRoute.FORGOT_PASSWORD.url
                // Swaps the title background and hides secondaryView, changing the login form's
                // look in place.
                binding.titleView.setBackgroundResource(R.drawable.bg_login_register_titles)
                binding.secondaryView.visibility = View.GONE
            }
            else -> DrawableExtensions.clickHelper(target as PremiumSubscriptionLandingPageFragment).findNavController().navigateUp()
        }
    }
}
