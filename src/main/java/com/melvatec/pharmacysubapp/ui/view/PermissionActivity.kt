/*
 * Holds the user on a location-permission screen until a location is available and the splash
 * advertisement delay has arrived, then opens HealthActivity. Location becomes ready in one of
 * several ways: permission is already granted, a location was stored earlier, a district is
 * picked, or the default location is chosen. The view model's splash delay arrives through an
 * observer, and both paths end in tryAutomaticNavigation. That method leaves only when both flags
 * are set, either at once or after the delay, using a runnable on the main handler that onDestroy
 * cancels. Network state decides whether the location prompt opens by itself or a connectivity
 * error sheet is shown instead.
 */
package com.melvatec.pharmacysubapp.ui.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.gms.maps.model.LatLng
import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import com.melvatec.pharmacysubapp.data.model.ViewType
import com.melvatec.pharmacysubapp.databinding.ActivityPermissionBinding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.ErrorBottomSheet2Button
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationPermissionBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationPermissionErrorBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionBottomSheetV2
import com.melvatec.pharmacysubapp.utils.LocationPreferences
import com.melvatec.pharmacysubapp.utils.ad.PharmacyAdConfig
import com.melvatec.pharmacysubapp.utils.ad.PharmacySponsorConfig
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyLogType
import com.melvatec.pharmacysubapp.utils.extentions.dpToPx
import com.melvatec.pharmacysubapp.utils.extentions.loadFromUrl
import com.melvatec.pharmacysubapp.utils.extentions.logScreen
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import com.melvatec.pharmacysubapp.utils.manager.NetworkManager
import com.melvatec.pharmacysubapp.utils.manager.PermissionManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PermissionActivity : BaseActivity() {
    companion object {
        /**
         * The same value is passed as both the light and the dark status bar scrim, so the status
         * bar looks the same in either theme.
         */
        private const val PERMISSION_STATUS_BAR_COLOR = 0xFFF4F4F4.toInt()
    }

    private lateinit var binding: ActivityPermissionBinding
    private val viewModel: PermissionViewModel by viewModels()

    private lateinit var networkManager: NetworkManager
    private lateinit var permissionManager: PermissionManager
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var locationPermissionBottomSheet: LocationPermissionBottomSheet
    private lateinit var locationPermissionErrorBottomSheet: LocationPermissionErrorBottomSheet
    private lateinit var locationSelectionBottomSheet: LocationSelectionBottomSheetV2
    private lateinit var networkErrorBottomSheet: ErrorBottomSheet2Button
    /**
     * Set when permission is granted, a stored location exists, or a district or default location
     * is chosen; it is one of the two conditions tryAutomaticNavigation waits for.
     */
    private var isLocationReady = false
    /**
     * Wait before leaving for HealthActivity; zero or a negative value means navigate at once.
     */
    private var splashAdvertisementDelayMillis = 0L
    /**
     * Set on the first emission of the splash delay; it is the second navigation condition.
     */
    private var splashAdvertisementLoaded = false
    /**
     * Once set, it blocks a second startHealthActivity and stops the location prompt from
     * auto-opening.
     */
    private var isHealthNavigationStarted = false
    /**
     * Kept so a pending delayed navigation can be removed when it is rescheduled or when the
     * activity is destroyed.
     */
    private var splashNavigationRunnable: Runnable? = null
    /**
     * One-shot flag: true only when the screen opened without a location, and cleared after the
     * prompt is shown or the user taps the button.
     */
    private var shouldAutoShowLocationPrompt = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val tag = "PermissionActivity"
    private lateinit var preferencesHelper: PreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = PERMISSION_STATUS_BAR_COLOR,
                darkScrim = PERMISSION_STATUS_BAR_COLOR
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            )
        )
        binding =
            ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applySystemBarInsets()
        networkManager = NetworkManager(this)
        preferencesHelper = PreferencesHelper(applicationContext)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity is started.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
            { handlePermissionResults(it) }

        // PermissionManager launches this launcher when requesting permission, and the results
        // come back through handlePermissionResults.
        permissionManager = PermissionManager(this, permissionLauncher)

        initNavigation()
        // The sheets must exist before observeNetwork, because a network callback can show them
        // and reading an uninitialised lateinit property throws.
        setupBottomSheets()
        setupUi()
        observeNetwork()
        observeSplashAdvertisement()
        // The request is sent after the observer is attached, so the resulting delay reaches
        // observeSplashAdvertisement.
        viewModel.getSplashAdvertisement(PharmacyAdConfig.requestAppName)
    }

    override fun onResume() {
        super.onResume()
        logScreen(PharmacyLogType.LOCATION_PERMISSION.type)
    }

    override fun onDestroy() {
        // Prevents a queued navigation from firing after the activity is gone.
        splashNavigationRunnable?.let(mainHandler::removeCallbacks)
        splashNavigationRunnable = null
        super.onDestroy()
    }

    private fun applySystemBarInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            // Top padding is 0 so the content draws under the status bar scrim, while the left,
            // right and bottom sides keep clear of the system bars.
            view.updatePadding(
                top = 0,
                left = systemBars.left,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // The insets are returned unconsumed so child views can still read them.
            insets
        }
        ViewCompat.requestApplyInsets(binding.root)
    }

    private fun initNavigation() {
        // For example, with no permission but a saved location, isLocationReady is true, the
        // prompt never auto-opens and the continue button becomes invisible.
        isLocationReady = permissionManager.isLocationPermissionGranted() || LocationPreferences.getLocation(this) != null
        shouldAutoShowLocationPrompt = !isLocationReady
        // A location is available, so the stored -2 district marker is replaced by -1
        if (isLocationReady && preferencesHelper.getInt("selectedDistrictId") == -2){
            preferencesHelper.saveInt("selectedDistrictId", -1)
        }
        updateContinueButtonVisibility()
    }

    private fun maybeShowInitialLocationPrompt() {
        // The prompt opens at most once, only while no location exists, and never after navigation
        // has begun.
        if (!shouldAutoShowLocationPrompt || isLocationReady || isHealthNavigationStarted) return
        shouldAutoShowLocationPrompt = false
        showLocationPermissionBottomSheet()
    }

    private fun observeNetwork() {
        networkManager.observe(this) {
            handleNetworkState(it)
        }
    }

    private fun handleNetworkState(connected: Boolean) {
        if (connected) {
            // Called on each connected emission, so the first time the device is online the
            // location prompt appears.
            maybeShowInitialLocationPrompt()
            Log.d(tag, "Internet connected")
        } else {
            Log.d(tag, "Internet disconnected")
            showNetworkErrorBottomSheet()
        }
    }

    private fun observeSplashAdvertisement() {
        // Every emission stores the delay, refreshes the sponsor image and retries navigation, so
        // a later emission restarts the countdown.
        viewModel.splashAdvertisementDelayMillis.observe(this) { delayMillis ->
            splashAdvertisementLoaded = true
            splashAdvertisementDelayMillis = delayMillis
            setupSplashSponsorImage()
            tryAutomaticNavigation()
        }
    }

    private fun handlePermissionResults(result: Map<String, Boolean>) {
        // The first lambda stores -1 as the district and completes the location step, the second
        // only logs, and the third opens the location error sheet.
        permissionManager.handlePermissionResult(
            result,
            { useDefaultLocation() },
            { logLocationDenied() },
            { onLocationPermanentlyDenied() }
        )
    }

    private fun useDefaultLocation() {
        // No coordinate is saved here, so LocationPreferences keeps whatever it already held.
        preferencesHelper.saveInt("selectedDistrictId", -1)
        onLocationReady()
    }

    private fun logLocationDenied() {
        Log.d(tag, "Location permission denied")
    }

    private fun onLocationPermanentlyDenied() {
        showLocationPermissionDeniedBottomSheet()
        Log.d(tag, "Location permission permanently denied")
    }


    /**
     * All ways of getting a location end here; a coordinate is stored only when one is passed, as
     * on the district path.
     */
    private fun onLocationReady(coordinate: LatLng? = null) {
        coordinate?.let {
            LocationPreferences.saveLocation(this, it.latitude, it.longitude)
        }
        if (locationPermissionBottomSheet.isAdded) locationPermissionBottomSheet.dismiss()
        if (locationPermissionErrorBottomSheet.isAdded) locationPermissionErrorBottomSheet.dismiss()
        isLocationReady = true
        shouldAutoShowLocationPrompt = false
        updateContinueButtonVisibility()
        tryAutomaticNavigation()
    }

    private fun setupBottomSheets() {
        // The first lambda opens district selection and the second asks for the permission.
        locationPermissionBottomSheet = LocationPermissionBottomSheet(
            { onOpenLocationSelection() },
            { onRequestLocationClicked() }
        )

        locationPermissionErrorBottomSheet = LocationPermissionErrorBottomSheet(
            { onChooseLocationClicked() },
            { openLocationSettings() },
            { }
        )




        // The first button rechecks connectivity, the second closes this activity, and dismissing
        // runs dismissNetworkErrorSheet.
        networkErrorBottomSheet = ErrorBottomSheet2Button(
            title = "İnternet Bağlantısı Yok",
            description = "İnternete bağlı değilsiniz. Bağlantınızı kontrol edin.",
            buttonText = "Tekrar Dene",
            button2Text = "Uygulamalara Dön",
            buttonClick = {
                retryNetworkCheck()
            },
            closeAppClick = {
                finishActivity()
            },
            dismissListener = {
                dismissNetworkErrorSheet()
            }
        )

        locationSelectionBottomSheet = LocationSelectionBottomSheetV2(
            { onDistrictSelected(it) },
            { onDefaultLocationSelected() },
            { }
        )
    }

    private fun onOpenLocationSelection() {
        showLocationSelectionBottomSheet()
    }

    private fun onRequestLocationClicked() {
        // When system location services are off, no permission request is made and the error sheet
        // is shown instead, since it offers a path to the settings.
        if (permissionManager.isSystemLocationEnabled()) {
            permissionManager.requestLocationPermission()
        } else {
            showLocationPermissionDeniedBottomSheet()
        }
    }

    private fun onChooseLocationClicked() {
        showLocationSelectionBottomSheet()
    }

    private fun openLocationSettings() {
        // Which settings screen opens depends on state: app settings when location services are
        // on, and the system location settings otherwise.
        if (permissionManager.isSystemLocationEnabled()) {
            permissionManager.redirectToAppSettings()
        } else {
            permissionManager.redirectToSystemLocationSettings()
        }
    }

    private fun retryNetworkCheck() {
        networkErrorBottomSheet.dismiss()
        // Only an exact true counts as online, so null is treated like false.
        if (networkManager.value == true) {
            maybeShowInitialLocationPrompt()
            tryAutomaticNavigation()
        } else {
            showNetworkErrorBottomSheet()
        }
    }

    private fun dismissNetworkErrorSheet() {
        networkErrorBottomSheet.dismiss()
    }

    private fun onDistrictSelected(district: DistrictEntity) {
        // The district's coordinates become the stored location through onLocationReady.
        val coordinate = LatLng(district.latitude, district.longitude)
        onLocationReady(coordinate)
    }

    private fun onDefaultLocationSelected() {
        preferencesHelper.saveInt("selectedDistrictId", -1)
        onLocationReady()
    }

    private fun setupSplashSponsorImage() {
        val splashSponsorInfo = PharmacySponsorConfig.splashSponsorInfo
        val bannerStandart = splashSponsorInfo?.bannerStandart
        val imageUrl = bannerStandart?.imageUrl
        // The image is shown only for ViewType.SHOW with a non-blank URL; a null height leaves the
        // layout height unchanged, and a fractional height is truncated by toInt before dp
        // conversion.
        val shouldShowSplashImage =
            splashSponsorInfo?.viewTypeValue == ViewType.SHOW && !imageUrl.isNullOrBlank()

        if (shouldShowSplashImage) {
            bannerStandart?.height?.let { height ->
                binding.imageViewSplashSponsor.updateLayoutParams {
                    this.height = binding.imageViewSplashSponsor.dpToPx(height.toInt())
                }
            }
            binding.imageViewSplashSponsor.isVisible = true
            binding.imageViewSplashSponsor.loadFromUrl(imageUrl)

        } else {
            binding.imageViewSplashSponsor.isVisible = false
        }
    }

    private fun setupUi() {
        binding.buttonClose.setOnClickListener { finish() }
        // A tap while online clears the auto-prompt flag, so the prompt will not open again on its
        // own later.
        binding.showPermissionBottomSheet.setOnClickListener {
            if (networkManager.value == true) {
                shouldAutoShowLocationPrompt = false
                showLocationPermissionBottomSheet()
            } else {
                showNetworkErrorBottomSheet()
            }
        }
    }

    private fun showLocationPermissionBottomSheet() {
        // The isAdded check stops the same fragment instance being shown twice, which
        // FragmentManager rejects.
        if (!locationPermissionBottomSheet.isAdded) {
            locationPermissionBottomSheet.show(supportFragmentManager, locationPermissionBottomSheet.tag)
        }
    }

    private fun showLocationPermissionDeniedBottomSheet() {
        if (!locationPermissionErrorBottomSheet.isAdded) {
            locationPermissionErrorBottomSheet.show(supportFragmentManager, locationPermissionErrorBottomSheet.tag)
        }
    }

    private fun showLocationSelectionBottomSheet() {
        if (!locationSelectionBottomSheet.isAdded) {
            locationSelectionBottomSheet.show(supportFragmentManager, locationSelectionBottomSheet.tag)
        }
    }

    private fun showNetworkErrorBottomSheet() {
        // When the sheet is already showing, the location permission and selection sheets are
        // closed with it before it is reopened.
        if (networkErrorBottomSheet.isAdded) {
            if (locationPermissionBottomSheet.isAdded) {
                locationPermissionBottomSheet.dismiss()
            }
            if (locationSelectionBottomSheet.isAdded) {
                locationSelectionBottomSheet.dismiss()
            }
            networkErrorBottomSheet.dismiss()
            // Show the sheet again once the dismissal has gone through
            mainHandler.postDelayed({ showNetworkErrorSheetDeferred() }, 300)
            return
        }
        networkErrorBottomSheet.show(supportFragmentManager, networkErrorBottomSheet.tag)
    }

    private fun showNetworkErrorSheetDeferred() {
        // Skipped if the sheet was shown again during the 300 ms wait.
        if (!networkErrorBottomSheet.isAdded) {
            networkErrorBottomSheet.show(supportFragmentManager, networkErrorBottomSheet.tag)
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun showSplashCountdownLoading(isVisible: Boolean) {
        binding.splashLoadingProgressBar.isVisible = isVisible
    }

    private fun startHealthActivity() {
        // Both the immediate and the delayed paths reach this method, and the flag lets only the
        // first one through.
        if (isHealthNavigationStarted) return
        isHealthNavigationStarted = true
        showSplashCountdownLoading(false)
        val intent = Intent(this, HealthActivity::class.java)
        val sourceIntent = getIntent()
        // Extras are forwarded only when present: "target" must be non-blank, and "scheduledAt"
        // must be positive. The host app hands scheduledAt over as text; a missing or non-numeric
        // value is dropped, and HealthActivity gets it as a Long.
        sourceIntent.getStringExtra("target")?.takeIf { it.isNotBlank() }?.let { intent.putExtra("target", it) }
        sourceIntent.getStringExtra("scheduledAt")?.toLongOrNull()?.takeIf { it > 0L }?.let { intent.putExtra("scheduledAt", it) }
        startActivity(intent)
        // Finishing removes this screen from the back stack.
        finish()
    }

    private fun runAutomaticNavigation() {
        // The delayed runnable can still fire while the activity is finishing, so it does nothing
        // then.
        if (isFinishing || isDestroyed) return
        startHealthActivity()
    }

    private fun tryAutomaticNavigation() {
        // For example, with location ready but no delay yet received, the spinner is hidden and
        // the method returns; the later delay emission calls it again.
        if (!isLocationReady || !splashAdvertisementLoaded || isHealthNavigationStarted) {
            showSplashCountdownLoading(false)
            return
        }
        // A pending run is removed first, so repeated calls restart the countdown instead of
        // stacking navigations.
        splashNavigationRunnable?.let(mainHandler::removeCallbacks)
        if (splashAdvertisementDelayMillis <= 0L) {
            startHealthActivity()
            return
        }
        // For example, a delay of 3000 shows the spinner, and startHealthActivity runs after 3000
        // ms unless the runnable is removed first.
        showSplashCountdownLoading(true)
        val navigationRunnable = Runnable { runAutomaticNavigation() }
        splashNavigationRunnable = navigationRunnable
        mainHandler.postDelayed(navigationRunnable, splashAdvertisementDelayMillis)
    }

    private fun updateContinueButtonVisibility() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.showPermissionBottomSheet.visibility = if (isLocationReady) View.INVISIBLE else View.VISIBLE
    }

}
