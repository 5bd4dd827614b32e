package selsano.view.features.norvilor.presentation

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.v_2
import app.ads2.RemainingWatchRightsViewModel
import app.ads2.ShowAdBottomSheet
import app.galvanix.explore.VideoProgressTracker
import app.fragment.base.HiltBaseFragment
import com.bumptech.glide.c_2
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.databinding.FragmentNorviLorBinding
import app.core2.DeviceIdentity
import norvilor.callbacks.NorviLorFragmentData
import javax.inject.Inject
import selsano.view.common.components.feature.ShortPlayerPageListData
import selsano.view.common.components.feature.ShortPlayerPageListView
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.prefs.PreferencesStorage

/**
 * NorviLorFragment is responsible for initializing and managing the D-Shorts video playback screen.
 * It handles visibility of the header, playback lifecycle, the ad bottom sheet and the window flags.
 * Analytics tracking is integrated to track screen views.
 */
@AndroidEntryPoint
class NorviLorFragment :
    HiltBaseFragment<FragmentNorviLorBinding>(29) {

    // Injected via Hilt.
    @Inject lateinit var firebaseAnalyticsHelper: v_2
    @Inject lateinit var preferencesStorage: PreferencesStorage
    @Inject lateinit var deviceIdentity: DeviceIdentity

    // Holds the data passed into the fragment.
    var playerData: NorviLorFragmentData? = null
    var playerItems = ShortPlayerPageListData()
    private var adBottomSheet: ShowAdBottomSheet? = null

    private val screenViewModel: NorviLorViewModel by viewModels()
    override fun getViewModel(): NorviLorViewModel = screenViewModel

    // The activity's watch-rights model: coin balance, coin use and ad rewards.
    val secondaryViewModelDelegate = activityViewModels<RemainingWatchRightsViewModel>()

    private val viewedItemIds = HashSet<String>(15)

    // Watched shares of the current short, reported once each.
    val requestTracker = VideoProgressTracker()

    /**
     * Called when the fragment is first created.
     * Extracts the `NorviLorFragmentData` from arguments (if any).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // as? leaves playerData null when the argument is missing or of another type.
            playerData = arguments.getParcelable<android.os.Parcelable>("data") as? NorviLorFragmentData
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clear the FLAG_KEEP_SCREEN_ON flag when the fragment is destroyed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Called when the fragment is about to go into the background.
     *
     * This first calls [pausePlayer] to pause any ongoing playback,
     * ensuring the media does not continue playing while the app is not in focus.
     *
     * Then, if a [ShowAdBottomSheet] is currently shown, it is dismissed using
     * dismissAllowingStateLoss, so that no fragment transaction runs after the state is saved.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        adBottomSheet?.dismissAllowingStateLoss()
        // Dropped so that a later pause does not dismiss the same sheet again.
        adBottomSheet = null
    }

    /**
     * Called when the fragment becomes visible.
     * Resumes video playback.
     */
    override fun onResume() {
        super.onResume()
        resumePlayer()
    }

    /**
     * Called when the view is created.
     * Collects the page state, sets up back navigation, tracks the screen view
     * and prepares the window for playback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page's state handler: INITIAL starts the episodes' load, the answer fills the pager.
        collectInViewLifecycle(viewModel.stateFlow, norvilor.callbacks.NorviLorCallback(this, 0))
        collectInViewLifecycle(viewModel.stateFlow) { pageState ->
            if ((pageState as PageState).pageState == NorviLorViewModel.ViewEvent.GET_D_SHORTS_PLAYER_RESPONSE_RECEIVED) {
                // resumePlayer does nothing while there is no current item, so it runs again once
                // the response event arrives, whether the load failed or succeeded.
                resumePlayer()
            }
        }

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeNorviLor()
            }
        }
        // Tied to the view lifecycle, so the callback is removed with the view. While enabled,
        // back always closes the player.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Cleared on every view creation, so items seen by an earlier view instance are registered
        // again.
        viewedItemIds.clear()

        firebaseAnalyticsHelper.logScreenView("D-Shorts Player", "/galvanix-player")

        // Keep the screen on while the player is visible.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireMainActivity().setFullScreenMode(true)
    }

    /**
     * Pauses the video player and detaches it.
     * Used when the fragment loses focus or needs to pause playback.
     */
    fun pausePlayer() {
        binding?.mainRVPlayer?.playerCallback?.playerView?.apply {
            player?.pause()
            player?.attached = false
        }
    }

    /**
     * Resumes video playback unless an ad is still required for the current item.
     */
    fun resumePlayer() {
        binding?.mainRVPlayer?.playerCallback?.playerView?.apply {
            val item = data
            // Ads are requested for an item without an ad, or one whose ad is still required. A
            // null item or an ad no longer required does nothing.
            val isAdInactive = item != null && !item.hasAd
            val isAdActive = item != null && item.hasAd && isAdRequired

            if (isAdInactive || isAdActive) {
                player?.requestAds()
            }
        }
    }

    /**
     * The premium tag is set on every call. The title is replaced only when the check passes,
     * otherwise the previous text stays.
     */
    fun setHeaderTitle(headerTitle: String?, isPremium: Boolean) {
        binding?.apply {
            if (isPremium) {
                llAdProgress.visibility = View.VISIBLE
            } else {
                llAdProgress.visibility = View.GONE
            }
            if (c_2.u(headerTitle)) {
                tvAd.text = headerTitle
            }
        }
    }

    fun closeNorviLor() {
        pausePlayer()
        // Released after pausing, so this player cannot be resumed afterwards.
        binding?.mainRVPlayer?.playerCallback?.playerView?.release()

        val activity = requireMainActivity()
        activity.setFullScreenMode(false)

        val galvaNixVideoPlayerManager = activity.galvaNixVideoPlayerManager
        // The player is marked closed (flag) before its fragment is removed through the target activity's
        // fragment manager.
        galvaNixVideoPlayerManager.flag = false
        galvaNixVideoPlayerManager.findPlayerFragment()?.let { frag ->
            (galvaNixVideoPlayerManager.target as FragmentActivity).supportFragmentManager.commit { remove(frag) }
        }
        activity.lifecycleScope.launch {
            activity.setBottomNavigationVisibility(true)
        }
        // Lifts FLAG_SECURE on the activity window once the player is closed.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun ShortPlayerPageListData.setItemFlag(itemId: String, flag: Boolean) {
        // Only the first item with this id is updated. An unknown id changes nothing.
        this.items.find { it.id == itemId }?.isFollowed = flag
    }

    /**
     * Shows the ad bottom sheet and waits until the user either accepts the ad or dismisses the sheet.
     * On acceptance the ad overlay is hidden and playback resumes; otherwise touches are intercepted again.
     */
    suspend fun showAdBottomSheetAndWaitResult(text: String, timer: Int) {
        // The player is paused before the continuation resumes, so it is already stopped when the
        // caller continues.
        val onWatchAd = { pausePlayer() }

        // Whichever callback fires first decides the result, and any later one is ignored.
        // Resuming a continuation twice throws IllegalStateException.
        val success = suspendCancellableCoroutine<Boolean> { continuation ->
            var isResultDelivered = false
            var countDownJob: Job? = null

            // The sheet shows the stored reward coin count itself; text and timer are the
            // caller's.
            adBottomSheet = ShowAdBottomSheet(
                onConfirm = {
                    onWatchAd()
                    if (!isResultDelivered) {
                        isResultDelivered = true
                        continuation.resume(true)
                    }
                },
                onDismissed = {
                    if (!isResultDelivered) {
                        isResultDelivered = true
                        continuation.resume(false)
                    }
                }
            ).also {
                it.show(parentFragmentManager, "ShowAdBottomSheet")
            }

            // If the waiting coroutine is cancelled, the countdown job reported through
            // onTimerStarted is cancelled. If no job was reported yet, there is nothing to cancel.
            continuation.invokeOnCancellation {
                countDownJob?.cancel()
            }
        }

        // On acceptance, touch interception on the pager is switched off and the ad player hidden
        // before playback resumes. On dismissal, touches are intercepted again.
        if (success) {
            binding?.mainRVPlayer?.let { pageListView ->
                ShortPlayerPageListView.setTouchInterceptEnabled(pageListView.binding.pager, false)
                pageListView.playerCallback?.playerView?.hide()
            }
            resumePlayer()
        } else {
            binding?.mainRVPlayer?.let { pageListView ->
                ShortPlayerPageListView.setTouchInterceptEnabled(pageListView.binding.pager, true)
            }
        }
    }
}
