package selsano.view.core

import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.v_2
import app.analytics2.DeeplinkNavigationHelper
import app.analytics2.DeeplinkPath
import app.binding.ActivityMainBinding
import app.label.model.OpenTarget
import selsano.view.common.components.feature.ApplicationItemViewData
import selsano.view.features.applications.presentation.util.ApplicationActionManager
import app.core2.LifecycleOwnerHolder
import app.core2.LoadingDialog
import app.core2.MainEventHandler
import app.core2.MainNavigationAction
import app.core2.NetworkStateReceiver
import app.prefs.PreferencesStorage
import app.videoplayer.VideoPlayerFragmentData
import app.viewmodel.DatabaseViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.core2.ErrorDialogFragment
import app.core2.AppComponentImpl
import app.sections.AnalyticsTracker
import app.core2.MainViewModelSupplier
import norvilor.callbacks.NorviLorFragmentData
import selsano.view.features.player.presentation.VideoPlayerFragment
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import galvanix.NorviLorController
import callback.OneArgCallback
import javax.inject.Inject
import selsano.view.R
import selsano.view.common.components.feature.ExploreDestination
import selsano.view.common.components.feature.MenuView

/**
 * The single activity: the navigation host with splash as its start, the bottom menu, the
 * connectivity watch and the screen-level helpers the fragments call.
 */
class MainActivity : LifecycleOwnerHolder() {

    @Inject
    lateinit var preferencesManager: PreferencesStorage

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2

    lateinit var binding: ActivityMainBinding

    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    // Built on first use with its counter at zero; the fragments show and hide it through here.
    val loadingDialog: Lazy<LoadingDialog> = lazy { MainNavigationAction(this, 3).invoke() as LoadingDialog }

    val loadingIndicator: LoadingDialog
        get() = loadingDialog.value

    val networkStateReceiver = NetworkStateReceiver()

    /** Opens and finds the shorts player in player_fragment_container; bound to this activity. */
    val galvaNixVideoPlayerManager: NorviLorController
        get() = componentManager().b()

    /** The picture-in-picture controller (app.pip.PipController) while the video player has one. */
    @JvmField
    var pip: Any? = null

    // True while the shorts menu stands in for the main menu.
    private var shortsMenu = false

    /** The device's country look-up (MainVideoPlayerCoroutine 0); the activity's own view model. */
    @Suppress("UNCHECKED_CAST")
    val locationViewModel: DatabaseViewModel by ViewModelLazy(
        DatabaseViewModel::class,
        MainViewModelSupplier(this, 1) as () -> ViewModelStore,
        MainViewModelSupplier(this, 0) as () -> ViewModelProvider.Factory,
        MainViewModelSupplier(this, 2) as () -> CreationExtras
    )

    /** True while the player shows the live broadcast. */
    @JvmField
    var livestreamMode = false

    @JvmField
    var photoGalleryFlag = false

    /** For the Java photo gallery detail (PhotoGalleryClickListener kind 0): the field has no setter. */
    fun setPhotoGalleryFlag(value: Boolean) {
        photoGalleryFlag = value
    }

    @JvmField
    var contentPendingFlag = false

    @JvmField
    var shortsFromVideoPlayer = false

    /** For the Java shorts pager's back click (ShortsClickListener): the field has no setter. */
    fun setShortsFromVideoPlayer(value: Boolean) {
        shortsFromVideoPlayer = value
    }

    @JvmField
    var openedFromVideoPlayer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val menuHandler = MainEventHandler(this, 1)
        binding.menuView.setOnClickListener(object : OneArgCallback {
            override fun invoke(destination: Any?): Any? = menuHandler.invoke(destination)
        })
        val shortsMenuHandler = MainEventHandler(this, 2)
        binding.galvanixMenuView.setOnClickListener(object : OneArgCallback {
            override fun invoke(destination: Any?): Any? = shortsMenuHandler.invoke(destination)
        })
        navController.addOnDestinationChangedListener { _, destination, _ ->
            prepareForDestination()
            applyDestination(destination.id)
        }
        networkStateReceiver.onNetworkChanged = MainEventHandler(this, 0)
        @Suppress("DEPRECATION")
        registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // A deep link that opened the app (manifest: tvchannel://apps): read as a home item's link is
        // read, with the same finished callback.
        intent?.data?.let { DeeplinkNavigationHelper.openDeeplink(uri = it, activity = this, isFinishedCallback = { MainNavigationAction(this, 1).invoke() }) }
    }

    override fun onDestroy() {
        unregisterReceiver(networkStateReceiver)
        // The picture-in-picture controller stops listening to its buttons with the activity.
        if (pip != null) MainNavigationAction(this, 0).invoke()
        super.onDestroy()
    }

    /**
     * Leaving the app while the video player shows its full player goes on in picture-in-picture
     * (PipController.enterPipMode: the device's feature, the pip_enabled setting and the system's app-op).
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val player = com.google.android.gms.auth.api.signin.internal.m_2(this).p() ?: return
        if (player.isMiniPlayer || player.player == null) return
        if (pip == null) pip = app.pip.PipController(this, com.google.android.gms.auth.api.signin.internal.m_2(this), app.pip.SettingsStore(this))
        (pip as app.pip.PipController).enterPipMode()
    }

    /** The fragment the navigation host shows now. */
    fun currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    fun prepareForDestination() {
        hideLoading()
    }

    /** The menu stays hidden on the splash screen and follows the tab of each main destination. */
    fun applyDestination(destinationId: Int) {
        when (destinationId) {
            R.id.homeFragment -> selectMainTab(ExploreDestination.HOME)
            R.id.discoverMainFragment -> selectMainTab(ExploreDestination.DISCOVER)
            R.id.applicationsFragment -> selectMainTab(ExploreDestination.APPLICATIONS)
            R.id.galvanixFragment -> shortsMenu = true
        }
        setBottomNavigationVisibility(destinationId != R.id.splashFragment)
    }

    private fun selectMainTab(destination: ExploreDestination) {
        shortsMenu = false
        binding.menuView.setCurrentMenu(destination)
    }

    /** Shows or hides the bar of the current mode: the main menu, or the shorts menu. */
    fun setBottomNavigationVisibility(visible: Boolean) {
        binding.menuView.visibility = if (visible && !shortsMenu) View.VISIBLE else View.GONE
        binding.galvanixMenuView.visibility = if (visible && shortsMenu) View.VISIBLE else View.GONE
    }

    fun hideBottomBar() = setBottomNavigationVisibility(false)

    fun getBottomBarController(): MenuView = if (shortsMenu) binding.galvanixMenuView else binding.menuView

    /** A guest taps something that needs an account. */
    fun guestToast() = showMessage(getString(R.string.guest_login_required))

    fun onHomePageCreated() {
        switchToHomeMenu()
    }

    fun onPageStateHandled() = hideLoading()

    fun pipController(): Any? = pip

    fun getPipController(): Any? = pip

    /** Closes the video player: its fragment leaves player_fragment_container. */
    fun handleClose() {
        supportFragmentManager.findFragmentByTag("video_player_fragment")?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // The deep-link finished callback (MainNavigationAction 1) lands here: an apps?app=X link
        // opens that sub-app with the link's target and scheduledAt, as an Applications-tab item would.
        val appData = DeeplinkNavigationHelper.appData
        if (DeeplinkNavigationHelper.deeplinkType == DeeplinkPath.APPS && appData != null) {
            DeeplinkNavigationHelper.reset()
            ApplicationActionManager(this).handleApplicationAction(
                ApplicationItemViewData("", "", OpenTarget.INAPP, "", "", appData.ixName.orEmpty(), appData), 0
            )
        }
    }

    fun isDarkTheme(): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The system navigation bar's height in pixels, 0 where the system names none. */
    fun navigationBarHeight(): Int {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Full screen hides the system bars and the menu; leaving it brings the system bars back. */
    fun setFullScreenMode(fullScreen: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
            setBottomNavigationVisibility(false)
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showSuccess(message: String) = showMessage(message)

    fun hideLoading() {
        if (loadingDialog.isInitialized()) {
            loadingDialog.value.openCount.set(0)
            loadingDialog.value.dismiss()
        }
    }

    fun switchToHomeMenu() {
        shortsMenu = false
        setBottomNavigationVisibility(true)
        binding.menuView.setCurrentMenu(ExploreDestination.HOME)
    }

    fun switchToGalvaNixMenu() {
        shortsMenu = true
        setBottomNavigationVisibility(true)
        binding.galvanixMenuView.setCurrentMenu(ExploreDestination.DHOME)
    }

    /** The live broadcast: the player destination in livestream mode. */
    fun openLivestream() {
        // VideoPlayerFragment reads its VideoPlayerFragmentData under "data".
        val arguments = Bundle()
        arguments.putParcelable("data", VideoPlayerFragmentData(isLivestream = true, fromPage = "Menu"))
        navController.navigate(R.id.videoPlayerFragment, arguments, null)
    }

    fun navigateToLive() = openLivestream()

    /** Opens the video player over the destinations, in player_fragment_container, with data under "data". */
    fun openVideoPlayer(data: VideoPlayerFragmentData) {
        val player = VideoPlayerFragment()
        player.arguments = Bundle().apply { putParcelable("data", data) }
        supportFragmentManager.beginTransaction()
            .replace(R.id.player_fragment_container, player, "video_player_fragment")
            .commitAllowingStateLoss()
    }

    fun launchFragment(data: VideoPlayerFragmentData) = openVideoPlayer(data)

    fun openPlayer(data: VideoPlayerFragmentData) = openVideoPlayer(data)

    /**
     * Opens the shorts player at the episode; from inside the player (internalPlayer) it replaces
     * the open one, otherwise it slides in over the screen with a back stack entry.
     */
    fun openPlayer(chapterNo: Int, selfPath: String?, internalPlayer: Boolean) =
        galvaNixVideoPlayerManager.openPlayerFragment(NorviLorFragmentData(selfPath ?: "", chapterNo, false), internalPlayer)

    fun openGalvaNix(chapterNo: Int, selfPath: String?, fromDeeplink: Boolean) =
        galvaNixVideoPlayerManager.openPlayerFragment(NorviLorFragmentData(selfPath ?: "", chapterNo, fromDeeplink), false)

    /** The shorts page of an explore item (GalvaNixExploreActions/Handler). */
    fun navigateTo(chapterNo: Int, selfPath: String?, fromDeeplink: Boolean) = openGalvaNix(chapterNo, selfPath, fromDeeplink)

    /** A shorts episode opened from a deep link (BranchingSuspendLambda MAIN_ACTIVITY_SHORTS). */
    fun playEpisode(episodeNumber: Int, url: String?, fromDeeplink: Boolean) = openGalvaNix(episodeNumber, url, fromDeeplink)

    fun navigateTo(data: VideoPlayerFragmentData) = openVideoPlayer(data)

    fun navigate(data: VideoPlayerFragmentData) = openVideoPlayer(data)

    /** The live mode marks the live tab of the main menu; leaving it marks the destination's tab again. */
    fun setLivestreamMode(live: Boolean) {
        livestreamMode = live
        if (live) binding.menuView.setCurrentMenu(ExploreDestination.LIVESTREAM)
        else currentFragmentDestination()?.let { applyDestination(it) }
    }

    private fun currentFragmentDestination(): Int? = navController.currentDestination?.id

    /** Shows the error with a retry button over the screen; the button runs retry. */
    fun showRetryView(title: String, retry: () -> Unit) {
        dismissRetryView()
        ErrorDialogFragment(title, retry).show(supportFragmentManager, "retry_view")
    }

    /** The content loaded: a retry view still open is closed. */
    fun showContentSuccess() = dismissRetryView()

    private fun dismissRetryView() {
        (supportFragmentManager.findFragmentByTag("retry_view") as? ErrorDialogFragment)?.dismissAllowingStateLoss()
    }

    fun openLiveBroadcast() = openLivestream()

    /**
     * Content was added to or removed from the user's lists: the lists the content screens share
     * (saved, followed, remaining) load again the next time a screen refreshes its content.
     */
    fun refreshUserLists() {
        val lists = (generatedComponent() as AppComponentImpl).singletonImpl.analyticsTrackerProvider.get() as AnalyticsTracker
        lists.savedList.ready = false
        lists.followList.ready = false
        lists.remainingList.ready = false
    }

    fun refreshUserContents() = refreshUserLists()

    fun refreshUserContent() = refreshUserLists()

    fun onUserContentChanged() = refreshUserLists()

    fun refresh() = refreshUserLists()

    /** The guide's program list: a tap on the program on air opens the live broadcast. */
    fun handleGuideAction() = openLivestream()
}
