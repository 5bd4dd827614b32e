/*
 * Shows full-screen short videos with its own fragment-scoped view model, whose page states are
 * passed one by one to a handler built on this fragment. While the view exists, the window is kept
 * awake and marked secure; onDestroyView removes both flags. Playback follows the lifecycle:
 * onPause and onDestroyView pause the current page, and onResume resumes it. Both the on-screen
 * back button and the system back press run the optional navigation callback. setItemFlag updates
 * the mute flag of one page inside a page list.
 */
package selsano.view.features.dshortexplore.presentation

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.room.v_2
import app.fragment.base.HiltBaseFragment
import app.core2.DeviceIdentity
import app.galvanix.explore.GalvaNixExploreHandler
import app.galvanix.explore.VideoProgressTracker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.data.DataRepository
import selsano.view.databinding.FragmentGalvaNixExploreBinding
import javax.inject.Inject
import selsano.view.common.components.feature.ShortExplorePageListViewData
import selsano.view.common.components.feature.ShortExplorePageViewData
import selsano.view.common.components.feature.ShortExploreView
import app.prefs.PreferencesStorage

@AndroidEntryPoint
class GalvaNixExploreFragment(val onNavigationCallback: (() -> Unit)? = null) :
    HiltBaseFragment<FragmentGalvaNixExploreBinding>(12) {

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2

    var exploreList = ShortExplorePageListViewData()

    @Inject
    lateinit var preferencesStorage: PreferencesStorage

    @Inject
    lateinit var deviceIdentity: DeviceIdentity

    private val screenViewModel: ExploreViewModel by viewModels()
    override fun getViewModel(): ExploreViewModel = screenViewModel

    private val recycledPool = DataRepository(15, null, null)

    // Watched shares of the current short, reported once each.
    val videoTracker = VideoProgressTracker()

    companion object {
        // Only the first page with a matching id is changed, and it is changed in place. If no
        // page matches, nothing happens.
        fun setItemFlag(
            pageList: ShortExplorePageListViewData,
            id: String,
            isMute: Boolean
        ) {
            pageList.items
                .find { (it as ShortExplorePageViewData).id == id }
                .let {
                    it?.let { item ->
                        (item as ShortExplorePageViewData).isMute = isMute
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each page state of the explore model is handled by the explore handler.
        viewLifecycleOwner.lifecycleScope.launch {
            // A new handler is created for every emitted state. Collection ends when the view
            // lifecycle scope is cancelled.
            viewModel.uiState.collect { GalvaNixExploreHandler(this@GalvaNixExploreFragment, 0).invoke(it) }
        }

        binding?.backButton?.setOnClickListener {
            onNavigationCallback?.invoke()
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onNavigationCallback?.invoke()
            }
        })

        // Keeps the screen on while videos are showing.
        activity?.let {
            it.window?.let { w ->
                w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        firebaseAnalyticsHelper.logScreenView(
            "D-Shorts Keşfet",
            "/galvanix-kesfet"
        )

        // FLAG_SECURE blocks screenshots and screen recording of this window while the view
        // exists.
        activity?.let {
            it.window?.let { w ->
                w.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Does nothing if the binding or the current page is missing.
     */
    fun pausePlayback() {
        binding?.shortsView?.let { binding ->
            binding.currentPage?.let { holder ->
                holder.itemView.showAndPause()
            }
        }
    }

    fun resumePlayback() {
        binding?.shortsView?.let { binding ->
            binding.currentPage?.let { holder ->
                holder.itemView.let { itemView ->
                    if (itemView.data != null && itemView.data?.let { ShortExploreView.isTitleEmpty(it) } == true) {
                        itemView.handler.postDelayed(itemView.hideRunnable, 5000)
                    }
                    itemView.fadeOutDescription()
                    itemView.player?.play()
                }
            }
        }
    }

    /** Back from a full-screen player: the screen is held in portrait again. */
    fun lockPortraitFromFullScreen() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        // The current page is reset and its image reloaded before playback is paused.
        binding?.shortsView?.let { binding ->
            binding.currentPage?.resetAndLoadImage()
        }
        pausePlayback()
        // FLAG_SECURE is cleared before super.onDestroyView, and the keep-screen-on flag after it.
        activity?.let {
            it.window?.let { w ->
                w.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        super.onDestroyView()

        activity?.let {
            it.window?.let { w ->
                w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }
}
