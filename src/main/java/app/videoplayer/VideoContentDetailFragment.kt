/*
 * Shows a video's detail page with follow, save and share buttons and an expandable description,
 * and reacts to player callbacks. It gets a PlayerViewModel and a StateViewModel through lazy
 * owners, and it collects the player view model's read-only state once the view is created.
 * Progress updates log each threshold to analytics once. Playback end refreshes the REMAINING list
 * entry. Pausing saves the player's position from the parent VideoPlayerFragment unless playback
 * has already ended. Follow and save button states come from the view model's follow repository,
 * keyed by followSlug and the series id.
 */
package app.videoplayer

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y0_2
import androidx.room.v_2
import selsano.view.databinding.FragmentVideoContentDetailBinding
import app.sections.ListFilter as ContentListType
import app.feed3.ProviderFunction
import app.feed3.ViewModelOwnerSupplier
import app.prefs.PreferencesStorage
import app.result2.PlayerPageUiModel
import viewmodel.StateViewModel
import com.lorlemex.norlavik.namazmodule.view.component.ClickRouter
import contracts.HiltFragment
import coroutines.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import selsano.view.R
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.features.discover.presentation.ViewStateHandler
import selsano.view.features.player.presentation.VideoPlayerFragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoContentDetailFragment :
    HiltFragment<FragmentVideoContentDetailBinding>(1), PlayerListener2 {
    /**
     * Unsynchronized lazy owner shared by all three producers of detailViewModel, so the store,
     * factory and extras all resolve against the same owner.
     */
    private val detailOwner = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderFunction(FragmentProviderLambda(this, 0), 27)
    )

    /**
     * getViewModel returns this instance; its store and extras come from detailOwner through
     * ViewModelOwnerSupplier.
     */
    val detailViewModel by ViewModelLazy(
        viewModelClass = PlayerViewModel::class,
        storeProducer = ViewModelOwnerSupplier(detailOwner, 28) as () -> ViewModelStore,
        factoryProducer = FactoryProducerLambda(this, detailOwner, 1),
        extrasProducer = ViewModelOwnerSupplier(detailOwner, 29) as () -> CreationExtras
    )

    private val contentOwner = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderFunction(FragmentProviderLambda(this, 1), 28)
    )

    /**
     * ViewModelLambda modes 0 and 1 give the owner's ViewModelStore and its default creation
     * extras.
     */
    val contentViewModel by ViewModelLazy(
        viewModelClass = StateViewModel::class,
        storeProducer = ViewModelLambda(contentOwner, 0),
        factoryProducer = FactoryProducerLambda(this, contentOwner, 0),
        extrasProducer = ViewModelLambda(contentOwner, 1)
    )

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2

    /**
     * These values are compared with the raw position passed to onProgressUpdated, not with a
     * fraction of duration; a position of 30 passes 0 and 25.
     */
    val progressThresholds = listOf(
        0,
        25,
        50,
        75,
        100
    )

    var isDescriptionExpanded = false

    var video: PlayerPageUiModel? = null

    var videoSource: VideoSourceData? = null

    /**
     * Set when playback ends with a known slug, which stops onPause from saving a position.
     */
    var isRemainingReported = false

    var isDetailRendered = false

    var hasViewBeenCreated = false

    @Inject
    lateinit var preferencesManager: PreferencesStorage

    var isPlaybackActive = false

    var savedLocation: String? = null

    var stateHandler: ViewStateHandler? = null

    var currentContentSlug: String? = null
    var followSlug: String? = null
    var args: VideoPlayerFragmentData? = null

    override fun getViewModel(): PlayerViewModel {
        return detailViewModel
    }

    /**
     * Runs on the view lifecycle scope, so calling it while no view exists throws from
     * viewLifecycleOwner; a null binding does nothing.
     */
    fun setFollowButtonState(isSelected: Boolean) {
        // Applied on the view's lifecycle scope, like the live page's follow button.
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.followButton?.apply {
                if (isSelected) {
                    text = getString(R.string.following_live)
                    setBackgroundResource(R.drawable.bg_live_page_button_selected)
                    com.google.android.material.datepicker.e_2.w(this, requireContext(), R.drawable.ic_check)
                } else {
                    text = getString(R.string.follow_live)
                    setBackgroundResource(R.drawable.bg_live_page_buttons)
                    com.google.android.material.datepicker.e_2.w(this, requireContext(), R.drawable.ic_plus)
                }
                // The button stays hidden until the first state is applied.
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
        }
    }

    var isFirstLoad = true
    /**
     * Unlike the follow button, this updates at once on the calling thread, and the unselected
     * icon is a clock rather than a plus.
     */
    fun setSaveButtonState(isSelected: Boolean) {
        binding?.let {
            it.saveButton.let { view ->
                if (isSelected) {
                    view.text = getString(R.string.saved)
                    view.setBackgroundResource(R.drawable.bg_live_page_button_selected)
                    com.google.android.material.datepicker.e_2.w(view, requireContext(), R.drawable.ic_check)
                } else {
                    view.text = getString(R.string.save)
                    view.setBackgroundResource(R.drawable.bg_live_page_buttons)
                    com.google.android.material.datepicker.e_2.w(view, requireContext(), R.drawable.ic_clock)
                }
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    val collapsedLineCount = 3

    /** Set when the description is to be shown in full whatever its length (BackgroundTask's layout step). */
    var shouldExpand = false

    var analyticsContentSlug: String?  = null

    /**
     * Follow state is refreshed only when followSlug is set; save state is always refreshed, and
     * it checks an empty id when the series id is missing.
     */
    fun refreshButtonStates() {
        if (!followSlug.isNullOrEmpty()) {
            setFollowButtonState(
                getViewModel().followRepository.contains(ContentListType.FOLLOWS, followSlug ?: "")
            )
        }
        setSaveButtonState(
            getViewModel().followRepository.contains(ContentListType.SAVED, video?.data?.series?.id ?: "")
        )
    }

    /**
     * Set.add returns false for a threshold already logged, which keeps each threshold from being
     * logged twice.
     */
    val reportedThresholds = mutableSetOf<Int>()

    /**
     * The height is read before the change and handed to ExpandToggleRunnable in mode 1, which is
     * posted to run after this call returns.
     */
    fun collapseDescription() {
        binding?.let { binding ->
            val textView = binding.description
            isDescriptionExpanded = false
            val viewHeight = textView.getHeight()
            var evenLambda = ExpandToggleRunnable(binding, viewHeight, this, 1)
            textView.post(evenLambda)
        }
    }

    fun expandDescription() {
        binding?.let { binding ->
            val textView = binding.description
            isDescriptionExpanded = true
            val viewHeight = textView.getHeight()
            // maxLines is lifted before posting, while the runnable in mode 0 still gets the
            // height from before expansion.
            textView.setMaxLines(Int.MAX_VALUE)
            var evenLambda = ExpandToggleRunnable(binding, viewHeight, this, 0)
            textView.post(evenLambda)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getArguments()
        // Reads the "data" parcelable; with no arguments, args stays null.
        this.args = if (bundle != null) bundle.getParcelable("data") else null
        // An empty string when no location was stored.
        savedLocation = preferencesManager.prefs.getString("key_location", "")
    }

    override fun setControlsVisible(isPlaying: Boolean) {
        Log.d("VideoContentDetailFragment", "onIsPlayingChanged")
    }

    /**
     * The REMAINING entry is refreshed only for a logged-in user whose list already holds the
     * slug; isRemainingReported is set whenever a slug exists, even for a guest.
     */
    override fun onPlaybackEnded() {
        val str = currentContentSlug
        if (str != null) {
            val detailViewModel: PlayerViewModel = getViewModel()
            if (detailViewModel.userStore.isLoggedIn()) {
                val followRepository = detailViewModel.followRepository
                val remaining = ContentListType.REMAINING
                if (followRepository.contains(remaining, str)) {
                    detailViewModel.fetchAndUpdate(
                        remaining,
                        str,
                        VideoContentDetailFragment::class.java.simpleName
                    )
                }
            }
            isRemainingReported = true
        }
    }

    override fun onPause() {
        super.onPause()
        val viewModel: PlayerViewModel = getViewModel()
        // A save needs all of these: a logged-in user, playback not yet ended, a parent
        // VideoPlayerFragment with a player, a position above zero, and a non-empty slug. For
        // example, pausing at position 0 saves nothing.
        if (viewModel.userStore.isLoggedIn() && !isRemainingReported) {
            val fragment = getParentFragment() as? VideoPlayerFragment
            val player = fragment?.player
            if (player != null) {
                val currentPosition = player.currentPosition.takeIf { it > 0 }
                if (currentPosition != null) {
                    val str = currentContentSlug
                    if (str != null && str.isNotEmpty()) {
                        // Launched on the view model's scope rather than the fragment's, so the
                        // save is not cancelled when the fragment's view goes away.
                        CoroutineLauncher.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            y0_2(
                                viewModel,
                                str,
                                currentPosition,
                                ContentListType.REMAINING,
                                VideoContentDetailFragment::class.java.simpleName,
                                null,
                                null
                            ),
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * With position 60, thresholds 0, 25 and 50 pass on the first call and later calls skip them;
     * logging also waits for the helper to be injected.
     */
    override fun onProgressUpdated(position: Int, duration: Int) {
        for (value in progressThresholds) {
            if (position >= value && reportedThresholds.add(value)) {
                if (::firebaseAnalyticsHelper.isInitialized) {
                    firebaseAnalyticsHelper.logVideoStatus(
                        value,
                        duration.toFloat(),
                        position.toFloat(),
                        video?.data?.series?.id,
                        video?.data?.series?.title
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated and all listener setup run only when binding is non-null, while
        // hasViewBeenCreated is set either way.
        binding?.let { binding ->
            super.onViewCreated(view, savedInstanceState)
            // Keep the screen on while the detail page is shown
            getActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            collectInViewLifecycle(
                getViewModel().readOnlyState,
                ViewStateHandler(this, 28)
            )
            // ContentActionClickListener modes 3, 4 and 5 serve expand, description tap and
            // collapse, and modes 0 to 2 serve follow, save and share.
            this.binding?.let { b ->
                b.expandButton.setOnClickListener(ContentActionClickListener(this, 3))
                b.description.setOnClickListener(ContentActionClickListener(this, 4))
                b.collapseButton.setOnClickListener(ContentActionClickListener(this, 5))
            }
            binding.infoButton.setOnClickListener(ClickRouter(7))
            binding.followButton.setOnClickListener(ContentActionClickListener(this, 0))
            binding.saveButton.setOnClickListener(ContentActionClickListener(this, 1))
            binding.shareButton.setOnClickListener(ContentActionClickListener(this, 2))
        }
        hasViewBeenCreated = true
    }
}
