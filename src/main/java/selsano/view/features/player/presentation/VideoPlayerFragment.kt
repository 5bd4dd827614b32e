/*
 * Hosts a video player screen that can shrink into a mini player and expand back, with a child
 * fragment below it showing either a livestream or content details. Its data comes from the "data"
 * argument in onCreate. onViewCreated then sets up the window, the insets, the back callback and
 * the click listeners, and ends by calling loadContentFragment, which chooses the child from the
 * livestream flag. setVideoData later swaps the data: it reloads the child when the livestream
 * flag changes, and otherwise updates the existing detail fragment in place. Hilt field injection
 * runs from onAttach through a wrapped context that is created once per fragment instance.
 */
package selsano.view.features.player.presentation

import ads.AdHandler
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.v_2
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.work.g_2
import kotlinx.coroutines.CoroutineScope
import app.core2.BaseFragment2
import app.core2.FragmentInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import com.bumptech.glide.toSlug
import app.videoplayer.PlayerExpandAction
import contextfix.ContextUtils
import he.GeneratedComponentHolder
import app.content.SearchCategory
import app.detail.ContentViewModel
import app.detail.LatestItemLoader
import extensions.isTrue
import di.hilt.FragmentComponentManager
import di.hilt.LayoutInflaterContextWrapper
import selsano.view.R
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.common.videoplayer.VideoPlayer
import selsano.view.core.MainActivity
import selsano.view.features.discover.presentation.ViewStateHandler
import selsano.view.features.livestream.presentation.LivestreamFragment
import selsano.view.utils.extensions.DrawableExtensions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.result2.SeriesDetailUiModel
import app.navigation.LazyInit
import app.videoplayer.ContentDetailsHandler
import app.videoplayer.CoroutineUtils
import app.videoplayer.PlayerActionInvoker
import app.videoplayer.BackPressCallback
import app.videoplayer.PlayerBindingInflater
import app.binding.FragmentVideoPlayerBinding
import app.videoplayer.PlayerClickListener
import app.videoplayer.PlayerSetupCoroutine
import app.videoplayer.StateHolderViewModel
import app.videoplayer.VideoContentDetailFragment
import app.videoplayer.VideoLayoutListener
import app.videoplayer.VideoPlayerFragmentData

class VideoPlayerFragment : BaseFragment2<FragmentVideoPlayerBinding>(PlayerBindingInflater), GeneratedComponentHolder {

    /**
     * Released and set to null in onDestroyView and whenever setVideoData accepts new data, so
     * every use goes through a safe call.
     */
    @JvmField
    var player: VideoPlayer? = null
    /**
     * Filled from the "data" argument in onCreate. While it is null, loadContentFragment does
     * nothing and setVideoData returns early, so setVideoData cannot supply the first value.
     */
    @set:JvmName("assignVideoData")
    var videoData: VideoPlayerFragmentData? = null
    /**
     * fetchContentDetail needs this to be non-null with a content type, an episode number and a
     * url; if any of them is missing it returns without loading.
     */
    var contentInfo: SeriesDetailUiModel? = null
    var eventTracker: v_2? = null
    var adHandler: AdHandler? = null
    lateinit var contextHelper: LazyInit
    /**
     * The child currently placed in fragmentContainer. setVideoData updates it in place only when
     * it is a VideoContentDetailFragment.
     */
    var contentFragment: BaseFragment2<*>? = null
    @JvmField
    var isMiniPlayer = false

    // Hilt component plumbing used for field injection
    var componentContext: LayoutInflaterContextWrapper? = null
    /**
     * Volatile, so the double-checked locking in generatedComponent sees a manager that another
     * thread has fully published.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Set by ensureComponentContext. While it is false, getContext returns null once the fragment
     * has no host context.
     */
    var disableGetContextFix = false
    val componentManagerLock = Any()
    var injected = false

    val videoViewModel: StateHolderViewModel by viewModels()

    val contentViewModel: ContentViewModel by viewModels()

    /**
     * The coroutine started by showControls. It is cancelled before each relaunch and in
     * onDestroyView, so at most one runs.
     */
    var loadJob: Job? = null
    var controlsVisible = true
    var statusBarHeight = 0
    var bottomInset = 0f
    @JvmField
    var pendingUrl: String? = null
    /**
     * Starts as true, and setVideoData sets it back to true. While it is true, updateProgress
     * hides the overlay and returns.
     */
    var suppressLayout = true

    /**
     * Lazy so that one shared callback instance is removed and added again; a second registration
     * of the same object is never made.
     */
    val backCallback = lazy(PlayerActionInvoker(this, 0))

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoData = arguments?.getParcelable("data")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen stays on while the view exists; onDestroyView clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.window?.let { DrawableExtensions.setupWindow(it) }

        val ht = resources.getDimensionPixelSize(R.dimen.bottom_nav_padding_height)
        // Space kept above the system navigation bar. For example, a 48 px navigation bar plus a
        // 56 px padding dimension gives 104f.
        bottomInset = (mainActivity.navigationBarHeight() + ht).toFloat()
        statusBarHeight = resources.getDimensionPixelSize(R.dimen.status_bar_height)

        (backCallback.value as BackPressCallback).remove()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback.value as BackPressCallback
        )

        binding?.apply {
            backButton.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 0))
            shareButton.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 1))
            miniPlayerFrame.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 2))
            closeButton.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 3))
            fullscreenButton.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 4))
            castButton.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 5))
            controlsTop.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 6))
            controlsBottom.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 7))
            overlayView.setOnClickListener(PlayerClickListener(this@VideoPlayerFragment, 8))
            playerContainer.setOnSwipeDownListener(PlayerActionInvoker(this@VideoPlayerFragment, 3))
        }

        // Runs last, after the listeners exist, because it restyles the player container that the
        // binding owns.
        loadContentFragment()
    }

    override fun onPause() {
        super.onPause()
        // Playback always pauses, but the play icon is only refreshed in mini mode.
        player?.pause()
        if (isMiniPlayer) {
            updatePlayIcon(false)
        }
    }

    val maxProgress = 22

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player?.release()
        player = null
        // Stops the job started by showControls, so it cannot touch the binding after the view is
        // gone.
        loadJob?.cancel(null)
        loadJob = null
    }

    fun ensureComponentContext() {
        if (componentContext == null) {
            // Created only once; later calls keep this same wrapper.
            componentContext = LayoutInflaterContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextUtils.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
     * the inner check stops two threads from both creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns the component wrapper instead of the raw host context, so inflation and lookups go
     * through it. When there is no host context and the fix is not disabled, it returns null
     * instead of a stale wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }

    /**
     * Wraps the default factory with Hilt's so that viewModels() can build injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun inject() {
        // Both onAttach overloads call this; the flag makes the later call a no-op, so adHandler
        // and eventTracker are set only once.
        if (!injected) {
            injected = true
            val component = (generatedComponent() as FragmentInjector).appComponent
            val appContext = component.provideContext()
            // The ad handler gets the context provided by the app component rather than the
            // fragment's own context.
            adHandler = AdHandler(appContext, 10)
            eventTracker = component.provideRoomAnalytics()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Preconditions throws if a retained fragment is attached again to a different activity
        // than the one its wrapper holds.
        Preconditions.checkState(
            context == null || FragmentComponentManager.unwrapContext(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        inject()
    }

    override fun getViewModel(): ViewModel = videoViewModel

    /**
     * Works only for "Episode" or "TVShow" content; every missing field ends the call without any
     * signal. For example, the url "/my-show/episode-3" splits into "", "my-show", "episode-3".
     * The first non-empty part gives "/my-show", and it is looked up as SERIES for an Episode or
     * PROGRAMS for a TVShow.
     */
    fun fetchContentDetail(n: Boolean) {
        val b = binding ?: return
        val data = contentInfo ?: return
        val type = data.contentType ?: return
        if (type != "Episode" && type != "TVShow") return
        val number = data.episodeNumber ?: return
        val category = if (type == "TVShow") SearchCategory.PROGRAMS else SearchCategory.SERIES
        val slug = data.url?.split("/")?.firstOrNull { it.isNotEmpty() } ?: return

        // Runs in the view model's scope, not the view's lifecycle scope, so onDestroyView does
        // not cancel it.
        contentViewModel.viewModelScope.launch {
            LatestItemLoader(
                category,
                "/$slug",
                contentViewModel,
                number,
                ContentDetailsHandler(this@VideoPlayerFragment, b, n)
            ).load()
        }
    }

    @Suppress("DEPRECATION")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden-state changes can arrive when no view exists; without a view there is no binding
        // to update.
        if (view == null || !isAdded) return
        if (hidden) {
            player?.pause()
            updatePlayIcon(false)
        } else {
            // Showing the fragment again does not resume playback; it only syncs the icon with the
            // player's state.
            updatePlayIcon(player?.isPlaying() == true)
        }
    }

    fun enterMiniPlayer() {
        if (isMiniPlayer) return
        isMiniPlayer = true
        (backCallback.value as BackPressCallback).remove()
        // With fromPlayer false, updateProgress only hides the overlay.
        updateProgress(0, false)

        val b = binding
        if (b != null) {
            val motion = b.motionLayout

            motion.transitionToState(R.id.end)
            // The rounded mini background is on only while the motion layout rests in its end state.
            motion.setTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    // The rounded mini background is on only while the motion layout rests in its
                    // end state.
                    setMiniPlayerBackground(currentId == R.id.end)
                }
            })

            val container = b.playerContainer
            val mini = b.miniPlayerFrame

            (container.parent as? ViewGroup)?.removeView(container)
            mini.layoutParams = getMiniPlayerLayoutParams()
            // Each call builds a new params object, so the frame and the container do not share
            // one instance.
            container.layoutParams = getMiniPlayerLayoutParams()

            player?.showAds()
            mini.addView(container)
        }

        // isLivestream can be null here; isTrue treats null as false. The live border is removed
        // in mini mode.
        if ((videoData?.isLivestream).isTrue()) {
            setLiveStreamStyle(false)
        }
        mainActivity.hideBottomBar()
        updatePlayIcon(player?.isPlaying() == true)
        updateBottomPadding()
    }

    @Suppress("DEPRECATION")
    fun exitMiniPlayer(n: Boolean) {
        if (!isMiniPlayer) return
        isMiniPlayer = false
        (backCallback.value as BackPressCallback).remove()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback.value as BackPressCallback
        )
        player?.showControls()
        player?.play()
        // Unlike enterMiniPlayer, this passes fromPlayer as true, so the overlay may appear if
        // updateProgress's other conditions hold.
        updateProgress(0, true)

        val b = binding
        if (b != null) {
            // Animates the mini frame back to offset 0 over 150 ms; the expand step runs only
            // after the animation ends.
            b.miniPlayerFrame.animate()
                .translationX(0f)
                .translationY(0f)
                .setDuration(150L)
                .withEndAction(PlayerExpandAction(this, b, n))
                .start()

            b.miniPlayerFrame.setOnTouchListener(null)
        }

        if ((videoData?.isLivestream).isTrue()) {
            setLiveStreamStyle(true)
        }
        (activity as MainActivity).setLivestreamMode((videoData?.isLivestream).isTrue())
        updateBottomPadding()
    }

    /**
     * Height is 120 dp rounded to pixels, and width follows a 16:9 ratio. At density 2.0, the
     * height is (240 + 0.5).toInt() = 240 and the width is 240 * 16 / 9 = 426.67, which truncates
     * to 426.
     */
    fun getMiniPlayerLayoutParams(): LinearLayout.LayoutParams {
        val density = requireContext().resources.displayMetrics.density
        val h = (120f * density + 0.5f).toInt()
        val w = (h * 16f / 9f).toInt()
        return LinearLayout.LayoutParams(w, h)
    }

    /** The player the mini player's close button releases (PlayerClickListener). */
    fun getPlayerHelper(): VideoPlayer? = player

    fun clearPendingUrl() {
        // The new data is built from pendingUrl before it is cleared. setVideoData may still
        // ignore it if the url equals the current one.
        setVideoData(VideoPlayerFragmentData(url = pendingUrl))
        pendingUrl = null
        binding?.overlayView?.visibility = View.GONE
    }

    fun hideControls() {
        val b = binding ?: return
        controlsVisible = false
        b.controlsBottom.visibility = View.GONE
        b.fullscreenButton.visibility = View.GONE
        b.closeButton.visibility = View.GONE
        b.castButton.visibility = View.GONE
        b.controlsTop.visibility = View.GONE
    }

    fun setLiveStreamStyle(enabled: Boolean) {
        val b = binding ?: return
        val container = b.playerContainer
        if (enabled) {
            container.setBackgroundResource(R.drawable.bg_live_stream)
            val m = requireContext()
            // Converts 5 dp to pixels, for example 10 px at density 2, and uses it as uniform
            // padding inside the live background.
            val dp4 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f,
                m.resources.displayMetrics
            ).toInt()
            container.setPadding(dp4, dp4, dp4, dp4)
        } else {
            // Resource 0 removes the background.
            container.setBackgroundResource(0)
            container.setPadding(0, 0, 0, 0)
        }
    }

    @Suppress("DEPRECATION")
    fun reportPlayback(
        videoData: VideoSourceData,
        params: Map<*, *>?,
        pip: String?,
        isTrailer: Boolean,
        fromPage: String?
    ) {
        val b = binding ?: return
        b.errorView.visibility = View.GONE

        // A trailer shows the progress view and stops here; every other source starts player
        // setup.
        val v = if (isTrailer) View.VISIBLE else View.GONE
        b.progressView.visibility = v

        if (isTrailer) return

        // Launched in the view lifecycle scope, so setup is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            with(PlayerSetupCoroutine) { setupPlayer(videoData, params as Map<String, String>?, pip, fromPage) }
        }
    }

    // Shows the pending-item overlay and sizes its progress bar relative to maxProgress
    @Suppress("DEPRECATION")
    fun updateProgress(progress: Int, fromPlayer: Boolean) {
        val b = binding ?: return
        val contentItem = b.contentItem
        val overlay = b.overlayView

        // The overlay shows only when the call comes from the player, a pending url exists, the
        // fragment is not in mini mode, layout is not suppressed, and a player exists and is not
        // muted. A null player makes isMuted() != false true, so the overlay is hidden.
        if (!fromPlayer || pendingUrl == null || isMiniPlayer || suppressLayout || player?.isMuted() != false) {
            overlay.visibility = View.GONE
            return
        }

        overlay.bringToFront()
        overlay.visibility = View.VISIBLE

        val container = contentItem.container
        // Measures now if the container is already laid out; otherwise it defers to a layout
        // listener with the same progress. For example, a width of 440 with progress 11 gives 11 /
        // 22 = 0.5, which yields 220.
        if (container.isLaidOut && !container.isLayoutRequested) {
            val fraction = progress.toFloat() / maxProgress.toFloat()
            com.bumptech.glide.e_2.p(
                (container.width * fraction).toInt(),
                contentItem.divider
            )
        } else {
            container.addOnLayoutChangeListener(VideoLayoutListener(this, progress, b))
        }
    }

    fun loadContentFragment() {
        val data: VideoPlayerFragmentData = videoData ?: return
        val isLive = data.isLivestream

        setLiveStreamStyle(isLive)
        mainActivity.setLivestreamMode(isLive)

        // A livestream gets a fresh LivestreamFragment with no arguments. Other content gets a
        // detail fragment that receives the data both as a parcelable argument and through its
        // state handler.
        contentFragment = if (isLive) {
            LivestreamFragment()
        } else {
            val cb = ViewStateHandler(this, 29)
            VideoContentDetailFragment().apply {
                arguments = Bundle().apply { putParcelable("data", data) }
                this.stateHandler = cb
            }
        }

        // replace leaves only one child in the container, and the child can be found by the
        // "content_fragment" tag.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, contentFragment!!, "content_fragment")
            .commit()
    }

    fun setMiniPlayerBackground(enabled: Boolean) {
        val b = binding ?: return
        if (enabled) {
            b.miniPlayerFrame.background =
                requireContext().getDrawable(R.drawable.bg_mini_player_rounded)
            b.miniPlayerFrame.clipToOutline = true
        } else {
            b.miniPlayerFrame.background = null
            b.miniPlayerFrame.clipToOutline = false
        }
    }

    @Suppress("DEPRECATION")
    fun showControls() {
        val b = binding ?: return
        // The visibility changes here mirror hideControls exactly.
        controlsVisible = true
        b.controlsBottom.visibility = View.VISIBLE
        b.fullscreenButton.visibility = View.VISIBLE
        b.closeButton.visibility = View.VISIBLE
        b.castButton.visibility = View.VISIBLE
        b.controlsTop.visibility = View.VISIBLE

        loadJob?.cancel(null)
        loadJob = viewLifecycleOwner.lifecycleScope.launch(
            block = g_2(this@VideoPlayerFragment, null, 17) as suspend CoroutineScope.() -> Unit
        )
    }

    @Suppress("DEPRECATION")
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Child views are inflated through the component wrapper, so they see the same context
        // that getContext returns.
        return baseInflater.cloneInContext(
            LayoutInflaterContextWrapper(baseInflater, this)
        )
    }

    fun setVideoData(videoData: VideoPlayerFragmentData) {
        val newIsLive = videoData.isLivestream
        val currentData = this.videoData ?: return
        val previouslyLive = currentData.isLivestream

        // Reset before the early returns, so even ignored data re-suppresses the overlay.
        suppressLayout = true

        // Two livestreams in a row are ignored, as are two non-live items with the same url. Only
        // a change in the live flag or a new url goes on to release the player.
        if (newIsLive && previouslyLive) return
        if (!newIsLive && !previouslyLive && videoData.url == currentData.url) return

        this.videoData = videoData
        player?.release()
        player = null

        // A change between live and non-live needs a different child fragment type, so the child
        // is rebuilt instead of updated.
        if (newIsLive != previouslyLive) {
            loadContentFragment()
            return
        }

        val contentFrag = contentFragment as? VideoContentDetailFragment
            ?: return

        val newPath = videoData.relativePath()
        // The first-load flag is true only when the relative path differs from the fragment's
        // current args.
        contentFrag.isFirstLoad = newPath != contentFrag.args?.relativePath()

        with(contentFrag) {
            args = videoData
            // Arguments are rewritten so that a recreated child fragment restores the new data,
            // not the old.
            arguments = Bundle().apply { putParcelable("data", args) }

            args?.url?.let { url ->
                if (url.isNotEmpty()) {
                    getViewModel().loadContentData(url, CoroutineUtils::class.java.simpleName)
                    Log.d("VideoContentDetailFragment", "update data url: ${args?.url ?: ""}")
                }
            }

            video
                ?.data?.series?.dataLayer?.let { dataLayer ->
                    val category1 = dataLayer.category1
                    // For example, category1 "news", category3 "top-stories" and a title give
                    // "/news/topstories/" followed by the title's slug.
                    val category3 = dataLayer.category3?.replace("-", "")
                    val slug = dataLayer.title?.replace(". ", ".")?.toSlug()
                    val pathComponents =
                        buildString { append("/"); append(category1); append("/"); append(category3); append("/") }
                            .plus(
                                slug
                            )

                    firebaseAnalyticsHelper.logScreenView(pathComponents, null)
                    // Cleared after the new screen view is logged, so thresholds are reported
                    // again for the new item.
                    reportedThresholds.clear()
                }
        }
    }

    fun updatePlayIcon(playing: Boolean) {
        val b = binding ?: return
        b.playPauseButton.setImageResource(if (playing) R.drawable.ic_player_pause else R.drawable.ic_player_play)
    }

    @Suppress("DEPRECATION")
    fun updateBottomPadding() {
        val b = binding ?: return
        // The navigation bar color follows the theme on every call, whatever the mode.
        mainActivity.window.navigationBarColor = requireContext().getColor(
            if (mainActivity.isDarkTheme()) R.color.dark_midnight else R.color.midnight_blue
        )
        // For example, with a 48 px navigation bar and 56 px padding, mini mode in dark theme
        // gives a bottom padding of 104; every other case gives 48.
        val extendPadding = isMiniPlayer && mainActivity.isDarkTheme()
        val navPadding = resources.getDimensionPixelSize(R.dimen.bottom_nav_padding_height)
        val navHeight = mainActivity.navigationBarHeight()
        val extra = if (extendPadding) navHeight + navPadding
        else navHeight
        b.motionLayout.setPadding(
            b.motionLayout.paddingLeft,
            b.motionLayout.paddingTop,
            b.motionLayout.paddingRight,
            extra
        )
    }
}
