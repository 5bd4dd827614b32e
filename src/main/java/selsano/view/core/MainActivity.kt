package selsano.view.core

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.v_2
import app.binding.ActivityMainBinding
import app.core2.LifecycleOwnerHolder
import app.core2.LoadingDialog
import app.core2.MainEventHandler
import app.core2.NetworkStateReceiver
import app.prefs.PreferencesStorage
import callback.OneArgCallback
import javax.inject.Inject
import selsano.view.R
import selsano.view.common.components.feature.ExploreDestination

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

    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }

    val networkStateReceiver = NetworkStateReceiver()

    @JvmField
    var photoGalleryFlag = false

    @JvmField
    var contentPendingFlag = false

    @JvmField
    var shortsFromVideoPlayer = false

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
        // The menu stays hidden on the splash screen and follows the tab of each main destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.menuView.visibility = if (destination.id == R.id.splashFragment) View.GONE else View.VISIBLE
            when (destination.id) {
                R.id.homeFragment -> binding.menuView.setCurrentMenu(ExploreDestination.HOME)
                R.id.discoverMainFragment -> binding.menuView.setCurrentMenu(ExploreDestination.DISCOVER)
                R.id.applicationsFragment -> binding.menuView.setCurrentMenu(ExploreDestination.APPLICATIONS)
            }
        }
        networkStateReceiver.onNetworkChanged = MainEventHandler(this, 0)
        @Suppress("DEPRECATION")
        registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        unregisterReceiver(networkStateReceiver)
        super.onDestroy()
    }

    /** The fragment the navigation host shows now. */
    fun currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showSuccess(message: String) = showMessage(message)

    fun hideLoading() {
        if (loadingDialog.isInitialized()) {
            loadingDialog.value.dismiss()
        }
    }

    fun switchToHomeMenu() {
        binding.menuView.setCurrentMenu(ExploreDestination.HOME)
    }

    fun switchToGalvaNixMenu() {
        binding.menuView.setCurrentMenu(ExploreDestination.GALVANIX)
    }

    /** The live broadcast: the player destination in livestream mode. */
    fun openLivestream() {
        val arguments = Bundle()
        arguments.putBoolean("isLivestream", true)
        navController.navigate(R.id.videoPlayerFragment, arguments, null)
    }

    fun navigateToLive() = openLivestream()

    fun openLiveBroadcast() = openLivestream()
}
