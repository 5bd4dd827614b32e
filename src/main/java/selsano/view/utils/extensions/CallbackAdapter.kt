/*
 * Implements many listener interfaces in one adapter and forwards each callback to target, cast to
 * the type that callback expects; kind picks the target type where one interface serves several
 * screens. Fragment results for an item id update the continue-watching, follow or watch-later
 * lists. Scroll changes raise a tracker's maximum depth, and window insets adjust a coach overlay
 * or the login screen's padding. Other callbacks hand their arguments to function targets, commit
 * keyboard content into an edit text, or record the notification permission result. A target of
 * the wrong type for the callback or kind makes the cast throw.
 */
package selsano.view.utils.extensions

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnSuccessListener
import analytics.tracking.ScrollDepthTracker
import selsano.view.core.coachmark.CoachOverlayView
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingFragment
import selsano.view.features.library.presentation.userfollow.UserFollowFragment
import selsano.view.features.library.presentation.watchlater.WatchLaterFragment
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.notifications.presentation.NotificationsFragment
import app.sections.ListFilter
import okhttp3.Call
import okhttp3.EventListener

class CallbackAdapter(@JvmField val target: Any, val kind: Int) : OnUserEarnedRewardListener, EventListener.Factory,
    ActivityResultCallback<Any?>, FragmentResultListener, InputConnectionCompat.OnCommitContentListener,
    OnSuccessListener<Any?>, OnDeferredDeeplinkResponseListener, OnApplyWindowInsetsListener, NestedScrollView.OnScrollChangeListener {

    /**
     * The request key s is ignored. In every branch, a bundle without item_id returns early.
     */
    override fun onFragmentResult(s: String, bundle: Bundle) {
        when (kind) {
            // Kind 4 acts only when the filter state still holds the id under REMAINING.
            4 -> {
                val fragment = target as ContinueWatchingFragment
                val itemId = bundle.getString("item_id") ?: return
                // Only an item the user's continue-watching list holds is removed (by id).
                if (fragment.getViewModel().filterState.contains(ListFilter.REMAINING, itemId)) {
                    fragment.getViewModel().fetchAndUpdate(ListFilter.REMAINING, itemId, "ContinueWatchingFragment")
                }
            }
            5 -> {
                val fragment = target as UserFollowFragment
                val itemId = bundle.getString("item_id") ?: return
                val viewModel = fragment.getViewModel()

                // The item may sit in either tab. The first (current) list is searched first.
                val foundFollow = viewModel.currentItems.find { it.id == itemId }
                val finalItem = foundFollow ?: viewModel.archivedItems.find { it.id == itemId }

                // An id in neither list changes nothing. Otherwise the item is sent for update,
                // dropped from both lists, and the empty state gets the new sizes: 3 current and 2
                // archived with the id in current gives 2 and 2.
                finalItem?.let {
                    viewModel.fetchAndUpdate(ListFilter.FOLLOWS, itemId, "UserFollowFragment")
                    // Filtering both lists also removes every copy of the id, whichever list it
                    // sits in.
                    viewModel.currentItems = viewModel.currentItems.filter { item -> item.id != itemId }
                    viewModel.archivedItems = viewModel.archivedItems.filter { item -> item.id != itemId }
                    fragment.updateEmptyState(viewModel.currentItems.size, viewModel.archivedItems.size)
                }
            }
            else -> {
                // Any kind other than 4 and 5 is treated as the watch-later screen.
                val fragment = target as WatchLaterFragment
                val itemId = bundle.getString("item_id") ?: return
                // Unlike kind 4, the check reads the loaded watchLaterItems rather than the filter
                // state.
                fragment.getViewModel().watchLaterItems.find { item -> item.id == itemId }?.let {
                    fragment.getViewModel().fetchAndUpdate(ListFilter.SAVED, itemId, "WatchLaterFragment")
                }
            }
        }
    }

    // okhttp's listener-as-factory: every call gets the same listener.
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val tracker = target as ScrollDepthTracker
        // The scroll range is the child's height minus the viewport. A child no taller than the
        // view gives 0 or less, so the depth is left unchanged and no division by zero happens.
        val totalScrollRange = v.getChildAt(0).height - v.height
        if (totalScrollRange > 0) {
            // Integer percent: scrollY 450 of a 1000 range gives 45. Values outside the range are
            // clamped to 0..100.
            val percent = (scrollY * 100 / totalScrollRange).coerceIn(0, 100)
            // Only a deeper scroll raises maxPercent, so scrolling back up never lowers it.
            if (percent > tracker.maxPercent) {
                tracker.maxPercent = percent
            }
        }
    }

    override fun launchReceivedDeeplink(deeplink: Uri): Boolean {
        @Suppress("UNCHECKED_CAST")
        val handler = target as (Uri) -> Any?
        Log.i("AdjustManager", "Deferred deep link callback called!")
        Log.i("AdjustManager", "Deep link URL: $deeplink")
        // The handler's return value is ignored, and the callback always returns true.
        handler.invoke(deeplink)
        return true
    }

    override fun onSuccess(p0: Any?) {
        when (kind) {
            // Each kind hands the task's result to its own one-argument callback.
            8 -> (target as Function1<Any?, *>).invoke(p0)
            10 -> (target as Function1<Any?, *>).invoke(p0)
            else -> (target as Function1<Any?, *>).invoke(p0)
        }
    }

    override fun onUserEarnedReward(it: RewardItem) {
        @Suppress("UNCHECKED_CAST")
        val handler = target as (RewardItem?, String?) -> Any?
        Log.d("RewardedExt", "User Earned: ${it.amount} ${it.type}")
        // The ad unit id is read at reward time and is null if RewardedAdManager holds no ad.
        handler.invoke(it, RewardedAdManager.rewardedAd?.adUnitId)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val editText = target as AppCompatEditText
        var opts = opts

        // From API 25, when the read-grant flag is set, permission is requested before the content
        // is read. If the request fails, returning false reports the commit as not handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                // The platform info object goes into a copied or new bundle, so the caller's opts
                // is left unchanged.
                val contentInfo = inputContentInfo.unwrap() as Parcelable
                if (opts == null) {
                    opts = Bundle()
                } else {
                    opts = Bundle(opts)
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
            }
        }
        // The content is repackaged as ClipData with source SOURCE_INPUT_METHOD, carrying the link
        // URI and extras, for the view's receive-content handling.
        val clipData = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.contentUri)
        )
        val payload = ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(opts)
            .build()
        // performReceiveContent returns the part that was not consumed, so null means everything
        // was accepted and the commit reports true.
        return ViewCompat.performReceiveContent(editText, payload) == null
    }

    /**
     * The result must be a Boolean grant flag. True hands off to the fragment; false shows the
     * permission prompt in place of the list, if the binding still exists.
     */
    override fun onActivityResult(enabled: Any?) {
        val fragment = target as NotificationsFragment
        if (enabled as Boolean) {
            fragment.onNotificationPermissionGranted()
        } else {
            fragment.binding?.let { binding ->
                binding.llNotificationPermission.visibility = View.VISIBLE
                binding.rvNotification.visibility = View.GONE
            }
        }
        // Stored in both cases, so the preference always holds the latest answer.
        fragment.preferencesStorage.prefs.edit().putBoolean("push_notifications_enabled", enabled).apply()
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            11 -> {
                // The bottom inset becomes the overlay's margin before it repositions, and the
                // insets are passed on unconsumed.
                val overlay = target as CoachOverlayView
                val systemBarsInsets = insets.getInsets(519)
                overlay.bottomMargin = systemBarsInsets.bottom
                overlay.updatePosition()
                return insets
            }
            else -> {
                // For the login screen, the bottom padding is the keyboard height minus the
                // navigation bar, never below 0. IME 800 and nav 48 give 752; with the keyboard
                // hidden, 0 - 48 gives 0.
                val fragment = target as LoginFragment
                val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                // Padding is skipped while binding is null.
                fragment.binding?.let { binding ->
                    binding.root.setPadding(0, 0, 0, (imeInset - navInset).coerceAtLeast(0))
                }

                return insets
            }
        }
    }
}
