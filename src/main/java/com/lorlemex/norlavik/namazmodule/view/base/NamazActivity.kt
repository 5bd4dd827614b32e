/*
 * Hosts the prayer-time screens: a NavHostFragment switched by a bottom navigation bar, under one
 * shared toolbar whose title and buttons each destination sets through its navigation arguments.
 * Before the activity is created, attachBaseContext fixes the locale and font scale from the
 * stored language. onCreate then wires the toolbar clicks, the bottom bar, the prayer-time
 * LiveData and a connectivity observer. The "slient" flag in the "kible_file" preferences, read
 * through AppUtils, is shared by the speaker icon and the prayer-time load path. On reconnect and
 * in onResume, refreshScreen reloads the language and the toolbar's location text.
 */
package com.lorlemex.norlavik.namazmodule.view.base

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.ActivityNamazBinding
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import a.AppUtils
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class NamazActivity : Hilt_NamazActivity() {

    /**
     * Scoped to this activity. Its prayerTimeList is observed once in onCreate and reloaded by the
     * speaker toggle.
     */
    private val viewModel: PrayerTimeViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Set by fragments through setOnToolbarTitleClickListener. Title clicks do nothing while it is
     * null.
     */
    private var toolbarTitleClickListener: OnToolbarTitleClickListener? = null

    /**
     * The only request code that onRequestPermissionsResult acts on; results for any other code
     * are ignored.
     */
    private val locationPermissionCode = 2
    lateinit var binding: ActivityNamazBinding
    @Inject
    lateinit var resourceProvider: ResourceProvider
    /**
     * Set to true by showSettingsDialog and set back to false by either of its buttons.
     */
    var isShowSettingsDialog: Boolean = false
    /**
     * Created in onCreate before it is observed. Its current value also decides, in the sheet's
     * dismiss listener, whether the sheet comes back.
     */
    private lateinit var kibleNetworkManager: KibleNetworkManager
    /**
     * lateinit because its own callbacks refer back to it.
     */
    private lateinit var networkErrorBottomSheet:NetworkErrorBottomSheet

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ResourceProviderEntryPoint {
        fun getResourceProvider(): ResourceProvider
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // The prefs are assigned before getLanguage is called below, since onCreate has not
            // run yet.
            val prefs: SharedPreferences = newBase.getSharedPreferences("kible_file", Context.MODE_PRIVATE)
            AppUtils.prefs = prefs
            val entryPoint: ResourceProviderEntryPoint = EntryPointAccessors.fromApplication(
                newBase, ResourceProviderEntryPoint::class.java
            )
            val resourceProvider = entryPoint.getResourceProvider()
            resourceProvider.setLang(getLanguage())
            // One language code sets both the JVM default locale and the configuration used for
            // this activity's resources.
            val locale = Locale(getLanguage())
            Locale.setDefault(locale)
            val configuration = Configuration(newBase.resources.configuration)
            configuration.setLocale(locale)
            // Pins the font scale at 1.0, so sp-sized text in this activity ignores the device's
            // font-size setting.
            configuration.fontScale = 1.0f
            val context: Context? = newBase.createConfigurationContext(configuration)
            // The reconfigured context becomes the activity's base. A null base is passed through
            // unchanged by the else branch.
            super.attachBaseContext(context)
        } else super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same check also runs in onNewIntent, so both a fresh launch and a relaunch carrying
        // the extra stop the sound.
        checkAndStopPraySound(intent)

        setTest(contentResolver)

        // Same preference file as in attachBaseContext.
        AppUtils.prefs = getSharedPreferences("kible_file", Context.MODE_PRIVATE)

        MobileAds.initialize(this) { initializationStatus: InitializationStatus -> }

        kibleNetworkManager = KibleNetworkManager(this)

        binding = ActivityNamazBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyStatusBarPaddingIfNeeded(binding.root)

        navController =
            (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

        scheduleNotification(this, null)

        // The icon starts from the stored "slient" flag, which defaults to false.
        val isSilent = AppUtils.prefs.getBoolean("slient", false)
        if (isSilent) {
            binding.toolbar.speakerIcon.setImageResource(R.drawable.ic_toolbar_speaker_close)
        } else {
            binding.toolbar.speakerIcon.setImageResource(R.drawable.ic_toolbar_speaker)
        }

        val bottomNav = binding.bottomNavigation

        // setOnItemSelectedListener below replaces the item listener installed here. The
        // destination listener from this call still checks the tab that matches each new
        // destination.
        bottomNav.setupWithNavController(navController)

        isStandaloneFlavor()

        binding.toolbar.toolbarTitle.setOnClickListener { view ->
            toolbarTitleClickListener?.onTitleClick()
        }

        binding.toolbar.backButton.setOnClickListener { view ->
            navController.navigateUp()
        }

        binding.toolbar.locationLayout.setOnClickListener { view ->
            startActivity(Intent(this, WelcomeActivity::class.java).apply {
                putExtra("First", false)
            })
        }

        // The icon is chosen from the old flag before it is flipped. For example, with "slient"
        // false the icon becomes ic_toolbar_speaker_close and the flag becomes true. The list is
        // then reloaded, so the SUCCESS branch below passes the new value to showDialogSound.
        binding.toolbar.speakerIcon.setOnClickListener { view ->
            if (AppUtils.getPrefBoolean("slient")) {
                binding.toolbar.speakerIcon.setImageResource(R.drawable.ic_toolbar_speaker)
            } else {
                binding.toolbar.speakerIcon.setImageResource(R.drawable.ic_toolbar_speaker_close)
            }

            AppUtils.setBooleanPref("slient", !AppUtils.getPrefBoolean("slient"))

            viewModel.getPrayerTimeList()
        }
        // LOADING shows the progress dialog, and SUCCESS and ERROR close it. Null responses are
        // skipped.
        viewModel.prayerTimeList.observe(this) { response ->
            response?.let {
                when (response.status) {
                    Status.SUCCESS -> {
                        dismissProgressBarDialog()
                        response.data.let {
                            // The sound dialog and the prayer notifications follow only a success
                            // that carries data.
                            if (response.data != null) {
                                showDialogSound(this, AppUtils.prefs.getBoolean("slient", false))
                                prayerTimeNotification(this, response.data);
                            }
                        }
                    }

                    Status.ERROR -> {
                        dismissProgressBarDialog()
                    }

                    Status.LOADING -> {
                        showProgressBarDialog(this)
                    }
                }
            }
        }

        viewModel.getPrayerTimeList()

        binding.toolbar.closeButton.setOnClickListener { view ->
            finish()
        }

        // Two destination listeners are registered. On each change this one logs first, then the
        // one added further down restyles the toolbar.
        navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, args: Bundle? ->
            logDestinationChange(destination)
        }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val currentDestination = navController.currentDestination
            // Reselecting the tab of the current destination does nothing.
            if (currentDestination == null || currentDestination.id != item.itemId) {
                when (item.itemId) {
                    R.id.nav_home -> navigateToHome(navController)
                    R.id.nav_pray_time -> {
                        // popBackStack(id, false) returns to an instance already on the back
                        // stack. When none exists it returns false, and a new one is pushed. The
                        // next two tabs follow the same pattern.
                        if (!navController.popBackStack(R.id.nav_pray_time, false)) {
                            navController.navigate(R.id.nav_pray_time)
                        }
                    }

                    R.id.nav_qible -> {
                        if (!navController.popBackStack(R.id.nav_qible, false)) {
                            navController.navigate(R.id.nav_qible)
                        }
                    }

                    R.id.nav_quran -> {
                        if (!navController.popBackStack(R.id.nav_quran, false)) {
                            navController.navigate(R.id.nav_quran)
                        }
                    }

                    // The menu tab navigates directly, without trying the back stack first.
                    R.id.nav_more -> navController.navigate(R.id.nav_more)
                }
            }
            // Returning false leaves the checked tab to the setupWithNavController listener, which
            // checks the tab for the destination actually reached.
            false
        }

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            applyToolbarForDestination(destination, arguments)
        }
        createNotificationChannels()


        networkErrorBottomSheet = NetworkErrorBottomSheet(
            tryAgainButtonClick = { networkErrorBottomSheet.dismiss() },
            dismissListener = {
                // Re-show the sheet while there is still no connection
                if (kibleNetworkManager.value == true) {
                    networkErrorBottomSheet.dismiss()
                } else {
                    networkErrorBottomSheet.dismiss()
                    showNetworkErrorBottomSheet()
                }
            },
            appCloseButtonClick = { finish() },
            isLocationScreen = false
        )

        // When connected, the error text and any open sheet are removed and the screen is
        // refreshed. When disconnected, the text and the sheet are shown.
        kibleNetworkManager.observe(this) { isConnected: Boolean ->
            if (isConnected) {
                binding.connectionFailTextview.visibility = View.GONE
                if (networkErrorBottomSheet.isAdded) {
                    networkErrorBottomSheet.dismiss()
                }
                refreshScreen()
            } else {
                binding.connectionFailTextview.visibility = View.VISIBLE
                showNetworkErrorBottomSheet()
            }
        }

    }

    /**
     * Only the home, prayer-time and menu destinations are logged; all others are ignored.
     */
    fun logDestinationChange(destination: NavDestination) {
        when (destination.id) {
            R.id.nav_home -> logScreen(this, QiblaLogType.HOME.type)
            R.id.nav_pray_time -> logScreen(this, QiblaLogType.TIMES.type)
            R.id.nav_more -> logScreen(this, QiblaLogType.MENU.type)
        }
    }

    /**
     * The destination label is the default title, and a non-empty "title" argument overrides it.
     * Each flag defaults to false. With a null bundle, the back, close, speaker, location and
     * zikir icons are hidden and the bottom bar stays visible.
     */
    fun applyToolbarForDestination(destination: NavDestination, arguments: Bundle?) {
        binding.toolbar.toolbarTitle.text = destination.label
        // showBackButton also hides the bottom bar, so a screen with a back button has no tabs.
        val showBackButton = arguments?.getBoolean("showBackButton", false) ?: false
        val showCloseButton = arguments?.getBoolean("showCloseButton", false) ?: false
        val showToolbarButtons = arguments?.getBoolean("showToolbarButtons", false) ?: false
        val title = arguments?.getString("title")
        // Update toolbar title if provided
        if (!title.isNullOrEmpty()) {
            binding.toolbar.toolbarTitle.text = title
        }
        // Removes any arrow set by setToolbarTitle so that it does not carry over to the next
        // destination.
        binding.toolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        // Back button
        binding.toolbar.backButton.visibility = if (showBackButton) View.VISIBLE else View.GONE

        // Close button (only visible for the main app, not the standalone version)
        binding.toolbar.closeButton.visibility =
            if (showCloseButton && !isStandaloneFlavor()) View.VISIBLE else View.GONE

        // Bottom navigation
        binding.bottomNavigation.visibility = if (showBackButton) View.GONE else View.VISIBLE

        // Optional toolbar buttons
        binding.toolbar.speakerIcon.visibility = if (showToolbarButtons) View.VISIBLE else View.GONE
        binding.toolbar.locationLayout.visibility = if (showToolbarButtons) View.VISIBLE else View.GONE

        // Optional buttons for Zikir
        val showZikirButtons = arguments?.getBoolean("showZikirButtons", false) ?: false
        binding.toolbar.toolbarEditIcon.visibility = if (showZikirButtons) View.VISIBLE else View.GONE
        binding.toolbar.toolbarShareIcon.visibility = if (showZikirButtons) View.VISIBLE else View.GONE
    }

    private fun createNotificationChannels() {
        createNotificationChannel(applicationContext, "Takvim", getString(R.string.notification_channel_calendar), getString(R.string.notification_channel_calendar_desc))
        createNotificationChannel(applicationContext, "Vakit", getString(R.string.notification_channel_vakit), getString(R.string.notification_channel_vakit_desc))
    }

    /**
     * Only an extra that is present and true triggers this. PraySoundService is then started with
     * the action "STOP".
     */
    private fun checkAndStopPraySound(intent: Intent?) {
        if (intent?.getBooleanExtra("STOP_PRAY_SOUND", false) == true) {
            val serviceIntent = Intent(this, PraySoundService::class.java)
            serviceIntent.action = "STOP"
            startService(serviceIntent)
        }
    }

    /**
     * If the sheet is already added, it is dismissed and shown again 300 ms later on the main
     * thread. Otherwise it is shown at once.
     */
    private fun showNetworkErrorBottomSheet() {
        if (networkErrorBottomSheet.isAdded) {
            networkErrorBottomSheet.dismiss()
            // Show again once the dismissal has completed
            Handler(Looper.getMainLooper()).postDelayed({
                // The delayed show is skipped if the fragment manager was destroyed in the
                // meantime or the sheet was added again during the delay.
                if (!supportFragmentManager.isDestroyed && !networkErrorBottomSheet.isAdded) {
                    networkErrorBottomSheet.show(supportFragmentManager, networkErrorBottomSheet.tag)
                }
            }, 300L)
            return
        }
        networkErrorBottomSheet.show(supportFragmentManager, networkErrorBottomSheet.tag)
    }

    /**
     * Returns false, so in applyToolbarForDestination the close button depends only on
     * showCloseButton.
     */
    fun isStandaloneFlavor(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkAndStopPraySound(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != locationPermissionCode) return

        // An empty result array is treated as a denial. The settings dialog follows only when the
        // system no longer offers the rationale.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Kullanıcı "Don't ask again" seçeneğini işaretlemiş. Ayarlara yönlendirme diyalogunu göster.
                showSettingsDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Home is logged here too, because returning to the activity does not trigger a
        // destination change.
        if (binding.bottomNavigation.selectedItemId == R.id.nav_home) {
            logScreen(this@NamazActivity, QiblaLogType.HOME.type)
        }
        refreshScreen()
    }

    /**
     * Called from onResume and on every reconnect, so the language and location text are picked up
     * again after changes made elsewhere.
     */
    private fun refreshScreen() {

        setTest(contentResolver)
        resourceProvider.setLang(getLanguage())

        // When "location_service" is true, the model is read from auto_selected_location;
        // otherwise it is read from manuel_selected_location.
        val selectedAddressModel =
            if (AppUtils.getPrefBoolean("location_service")) AppUtils.getPrefObject(
                LocationModel::class.java, "auto_selected_location"
            )
            else AppUtils.getPrefObject(LocationModel::class.java, "manuel_selected_location")
        // If no model is stored or it has no name, the toolbar keeps its previous location text.
        selectedAddressModel?.name?.let {
            binding.toolbar.locationText.text = it
        }
    }

    fun setOnToolbarTitleClickListener(listener: OnToolbarTitleClickListener?) {
        this.toolbarTitleClickListener = listener
    }

    /**
     * A null title keeps the current text. With showArrow false, any existing drawable is left in
     * place.
     */
    fun setToolbarTitle(
        title: String?,
        fromDarkTheme: Boolean = false,
        showArrow: Boolean = false,
    ) {
        title?.let { binding.toolbar.toolbarTitle.text = it }

        if (showArrow) {
            val arrowDrawable =
                ContextCompat.getDrawable(this, R.drawable.ic_chevron_down)?.apply {
                    // The chevron is tinted black when fromDarkTheme is true and white otherwise.
                    setTint(getColor(if (fromDarkTheme) android.R.color.black else android.R.color.white))
                }
            binding.toolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
                null, null, arrowDrawable, null
            )
            // compoundDrawablePadding is set in pixels, so the value 12 is not scaled by screen
            // density.
            binding.toolbar.toolbarTitle.compoundDrawablePadding = 12
        }

    }

    fun showSettingsDialog() {
        isShowSettingsDialog = true
        AlertDialog.Builder(this).setTitle(getString(R.string.permission_dialog))
            .setMessage(getString(R.string.permission_dialog_desc)).setPositiveButton(
                R.string.settings_dialog
            ) { dialog, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI with this app's package name makes the settings intent open this
                // app's own details screen.
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                isShowSettingsDialog = false
            }.setNegativeButton(
                getString(R.string.dialog_reject)
            ) { dialog, _ -> dialog.dismiss(); isShowSettingsDialog = false }.create().show()
    }
}
