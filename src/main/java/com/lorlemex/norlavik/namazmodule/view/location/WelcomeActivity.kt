/*
 * Runs the location-choice screen shown before NamazActivity. The user either picks a place in
 * LocationBottomSheet or lets the fused location client read the device's last position, which
 * LocationViewModel resolves into a LocationModel. Results come back through the viewModel's
 * locationModel LiveData into onLocationReady, which saves them as JSON under
 * "auto_selected_location" and calls navigateHome. The firstOpen flag splits two modes: on first
 * open the activity forwards to NamazActivity, otherwise it opens the sheet at once and just
 * finishes when done. prefs is assigned in onCreate before the first pref read.
 */
package com.lorlemex.norlavik.namazmodule.view.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentWelcomeBinding
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.KibleNetworkManager
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.base.NetworkErrorBottomSheet
import com.lorlemex.norlavik.namazmodule.view.base.QiblaLogType
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider
import com.lorlemex.norlavik.namazmodule.view.base.dimBehindOnStart
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.getLanguage
import com.lorlemex.norlavik.namazmodule.view.base.logScreen
import com.lorlemex.norlavik.namazmodule.view.base.showErrorDialog
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import a.AppUtils.Companion.getPrefBoolean
import a.AppUtils.Companion.getPrefObject
import a.AppUtils.Companion.prefs
import a.AppUtils.Companion.setBooleanPref
import a.AppUtils.Companion.setObjectPref
import a.AppUtils.Companion.setStringPref
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity() {
    private lateinit var binding: FragmentWelcomeBinding
    private lateinit var kibleNetworkManager: KibleNetworkManager
    /**
     * The same instance is passed to LocationBottomSheet, so the sheet and this activity share one
     * view model.
     */
    private val viewModel: LocationViewModel by viewModels()
    /**
     * Request code matched in onRequestPermissionsResult to recognise the fine-location request.
     */
    private val locationPermissionCode = 2
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationManager: LocationManager
    private lateinit var networkErrorBottomSheet: NetworkErrorBottomSheet

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ResourceProviderEntryPoint {
        val resourceProvider: ResourceProvider
    }

    @Inject
    lateinit var resourceProvider: ResourceProvider
    /**
     * Stays true unless the launching intent carries "First" set to false; onCreate assigns it
     * before any branch reads it.
     */
    var firstOpen = true

    /**
     * Wraps the base context in a configuration using the chosen language as locale and a font
     * scale fixed at 1.0, so the system font size does not resize this screen. ResourceProvider is
     * fetched through NamazActivity's entry point because Hilt field injection has not run at this
     * stage.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed straight through with no locale change.
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }
        val sharedPreferences = newBase.getSharedPreferences("kible_file", Context.MODE_PRIVATE)

        val entryPoint = EntryPointAccessors.fromApplication(newBase, NamazActivity.ResourceProviderEntryPoint::class.java)
        val resourceProvider = entryPoint.getResourceProvider()
        resourceProvider.setLang(getLanguage())
        val locale = Locale(getLanguage())
        // Changes the process-wide default locale, so formatting elsewhere in the app follows it
        // too.
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        config.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * In non-first-open mode a back press also finishes the activity, after super has handled it,
     * so backing out of the sheet leaves this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (!firstOpen)
            finish()
    }

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            finish()
        }

        // Created before anything can call getLocation or onLocation, which both use it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Registered before any view model call below, so their results reach onLocationReady.
        observeData()

        binding = FragmentWelcomeBinding.inflate(layoutInflater)

        // Missing extras or a missing key both give true.
        firstOpen = intent.extras?.getBoolean("First", true) ?: true

        AdvertisementManager.initializePackageName(this)
        kibleNetworkManager = KibleNetworkManager(this)

        setContentView(binding.root)
        val sharedPref = getSharedPreferences("kible_file", Context.MODE_PRIVATE)
        // The AppUtils pref helpers read this shared instance; every getPref or setPref call below
        // depends on this assignment happening first.
        prefs = sharedPref
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        locationManager =
            this@WelcomeActivity.getSystemService(LOCATION_SERVICE) as LocationManager
        resourceProvider.setLang(getLanguage())
        binding.manuelButton.setOnClickListener {
            openLocationBottomSheet()
        }

        binding.automaticButton.setOnClickListener {

            // With GPS off the position is not requested; the service is marked off and the user
            // is sent to the system location settings.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                viewModel.setLocationService(false)
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                getLocation()
            }
        }

        binding.closeButton.setOnClickListener { finish() }

        // Automatic start happens only when the stored flag is set, GPS is on and fine permission
        // is already granted; if any check fails nothing is requested here.
        if (getPrefBoolean("location_service")) {

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    viewModel.setLocationService(true)

                    // In non-first-open mode the lookup is skipped, since the sheet is opened
                    // below instead.
                    if (firstOpen)
                        getLocation()
                }
            }
        } else {
            viewModel.setLocationService(false)

            // A first open with a stored manual location skips this screen and goes straight home;
            // otherwise the permission screen is logged.
            if (firstOpen && getPrefObject(LocationModel::class.java, "manuel_selected_location") != null) navigateHome()
            else logScreen(this, QiblaLogType.LOCATION_PERMISSION.type)
        }

        if (!firstOpen)
            openLocationBottomSheet()

        // The first callback retries through updateNetworkErrorSheet, the second closes the
        // activity and the third only dismisses the sheet.
        networkErrorBottomSheet = NetworkErrorBottomSheet(
            {
                updateNetworkErrorSheet()
            },
            { finish() },
            {
                onNetworkSheetDismiss()
            },
            true
        )

        // Reconnecting hides the error sheet if it is shown; a lost connection shows it only in
        // first-open mode.
        kibleNetworkManager.observe(this) { isConnected ->
            if (isConnected) {
                if (networkErrorBottomSheet.isAdded) {
                    networkErrorBottomSheet.dismiss()
                }
            } else {
                if (firstOpen)
                    showNetworkErrorBottomSheet()
            }
        }
    }

    /**
     * Requests fine location if it is missing, with the answer arriving in
     * onRequestPermissionsResult. Otherwise a saved automatic location lets a first open go home
     * at once; without one, or when not first open, a fresh fix is read through onLocation.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationPermissionCode
            )
        } else {
            try {

                val location = try {

                    // A missing or malformed stored value ends up as null, through the catch or
                    // the is-check below, and falls through to onLocation.
                    Gson().fromJson(prefs.getString("auto_selected_location", ""), LocationModel::class.java)
                } catch (e: Exception) {
                    null
                }

                if (location is LocationModel) {
                    if (firstOpen)
                        navigateHome()
                    else
                        onLocation()
                } else {
                    onLocation()
                }
            } catch (ignored: Exception) {
                return
            }
        }
    }

    private fun onLocation() {
        try {
            // lastLocation can yield null when the device has no cached fix; that null is passed
            // on and ignored in onLocationReceived.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                onLocationReceived(location)
            }
        } catch (_: Exception) {
        }
    }

    private fun onLocationReceived(location: Location?) {
        // A null fix changes nothing: no prefs are written and no request is made, so the screen
        // stays as it is.
        if (location != null) {
            setBooleanPref("location_service", true)
            // Clears the manual choice so the automatic location is the one in effect.
            setStringPref("manuel_selected_location", null)

            // The resolved LocationModel arrives later in onLocationReady, which saves it and
            // navigates.
            viewModel.getLocationLatLng(
                location.latitude,
                location.longitude
            )

            setObjectPref(
                LatLng(location.latitude, location.longitude), "lat_lng"
            )
        }
    }

    private fun showNetworkErrorBottomSheet() {

        // When the sheet is already added it is dismissed first and shown again after 300 ms,
        // giving the dismissal time to finish.
        if (networkErrorBottomSheet.isAdded) {
            networkErrorBottomSheet.dismiss()

            Handler(Looper.getMainLooper()).postDelayed({
                showNetworkSheetDeferred()
            }, 300)
        } else {
            networkErrorBottomSheet.show(supportFragmentManager, networkErrorBottomSheet.tag)
        }
    }

    private fun showNetworkSheetDeferred() {
        // Checks again because the sheet may have been shown during the delay; showing it twice
        // would add the fragment twice.
        if (!networkErrorBottomSheet.isAdded) {
            networkErrorBottomSheet.show(supportFragmentManager, networkErrorBottomSheet.tag)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == locationPermissionCode) {
            // A grant reads the location directly, skipping getLocation's saved-location check. A
            // denial, or an empty result from a cancelled request, marks the service off.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                onLocation()
            else {
                viewModel.setLocationService(false)

                // When no rationale is to be shown, which includes a permanent denial, asking
                // again would not show a prompt, so the user is pointed to the app settings.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {

                    showSettingsDialog()
                }
            }
        }
    }

    private fun showSettingsDialog() {
        // The positive button opens this app's details page through onOpenSettingsClick; the
        // negative one only closes the dialog.
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.permission_dialog))
            .setMessage(getString(R.string.permission_dialog_desc))
            .setPositiveButton(R.string.settings_dialog, onOpenSettingsClick())
            .setNegativeButton(
                getString(R.string.dialog_reject)
            ) { dialogInterface, i -> dialogInterface.dismiss() }

        dialog.create().show()
    }

    /**
     * Called by LocationBottomSheet; an enabled choice follows the same GPS check as the automatic
     * button.
     */
    private fun onLocationServiceSelected(isEnabled: Boolean) {
        if (isEnabled) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                viewModel.setLocationService(false)
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                getLocation()
            }
        } else {
            viewModel.setLocationService(false)
        }
    }

    fun updateNetworkErrorSheet() {
        // A null value counts as not connected. When offline the sheet is dismissed and shown
        // again, and showNetworkErrorBottomSheet then delays the new show by 300 ms if the old
        // sheet is still added.
        if (kibleNetworkManager.getValue() == true) {
            networkErrorBottomSheet.dismiss()
        } else {
            networkErrorBottomSheet.dismiss()
            showNetworkErrorBottomSheet()
        }
    }

    fun onNetworkSheetDismiss() {
        networkErrorBottomSheet.dismiss()
    }

    private fun showDialogFragment(fragmentDialog: DialogFragment) {
        // The back stack entry makes a back press pop the sheet before it reaches onBackPressed's
        // finish logic.
        val fs = supportFragmentManager.beginTransaction()
        fs.addToBackStack(null)
        fragmentDialog.show(fs, "LocationBottomSheet")
    }

    fun onSheetClosed() {
        // Only non-first-open mode leaves on close, and there navigateHome just finishes.
        if (!firstOpen) {
            navigateHome()
        }
    }

    fun openLocationBottomSheet() {
        // In non-first-open mode the pin, description and close button are hidden so only the
        // sheet is visible over the dimmed screen.
        if (!firstOpen) {
            binding.locationPin.visibility = View.INVISIBLE
            binding.desc.visibility = View.INVISIBLE
            binding.closeButton.visibility = View.INVISIBLE
        }
        val locationBottomSheet = LocationBottomSheet(
            { isEnabled -> onLocationServiceSelected(isEnabled) },
            { onSheetClosed() }, viewModel,
            { locationModel -> onLocationModelSelected(locationModel) }
        )

        locationBottomSheet.dimBehindOnStart(0.5f)

        showDialogFragment(locationBottomSheet)
    }

    /**
     * The selected model is not stored here; only navigation happens.
     */
    private fun onLocationModelSelected(locationModel: LocationModel) {
        navigateHome()
    }

    private fun observeData() {
        viewModel.locationModel.observe(this, onLocationReady)
    }

    /**
     * A null response is ignored. ERROR, and SUCCESS without data, both dismiss the progress
     * dialog and show the same error dialog, whose first action reopens the sheet and whose second
     * does nothing.
     */
    private val onLocationReady: Observer<Resource<LocationModel>?> =
        Observer { response: Resource<LocationModel>? ->
            if (response == null) return@Observer

            when (response.status) {
                Status.ERROR -> {
                    dismissProgressBarDialog()

                    showErrorDialog(
                        this@WelcomeActivity,
                        { openLocationBottomSheet() },
                        {},
                        getString(R.string.location_service_error),
                        R.drawable.ic_dialog_error,
                        getString(R.string.manuel_location_button),
                        getString(R.string.vazgec)
                    )
                }

                Status.SUCCESS -> {
                    dismissProgressBarDialog()

                    if (response.data == null) {
                        showErrorDialog(
                            this@WelcomeActivity,
                            { openLocationBottomSheet() },
                            {},
                            getString(R.string.location_service_error),
                            R.drawable.ic_dialog_error,
                            getString(R.string.manuel_location_button), getString(R.string.vazgec)
                        )
                    } else {
                        // prefs may not be initialized yet; saving is skipped then
                        val sp = runCatching { prefs }.getOrNull()

                        // commit writes synchronously, so the saved location is on disk before
                        // navigateHome may finish this activity.
                        response.data?.let {
                            if (sp != null) {
                                val data = Gson().toJson(it).toString()
                                sp.edit().putString("auto_selected_location", data).commit()
                            }
                        }

                        navigateHome()
                    }
                }

                Status.LOADING -> {
                    showProgressBarDialog(this@WelcomeActivity)
                }
            }
        }

    private fun navigateHome() {
        // In non-first-open mode the screen just closes and returns to whatever started it.
        if (!firstOpen) {
            finish()
            return
        }

        // The local intent shadows the activity's own, so the original is read through getIntent
        // below.
        val bundle = intent.extras
        val intent = Intent(this, NamazActivity::class.java)

        if (bundle != null)
            intent.putExtras(bundle)

        // Forwards the launch data URI along with the extras, including "First", so NamazActivity
        // sees the same launch data.
        intent.setData(getIntent().data)

        startActivity(intent)
        // Finishing means back from NamazActivity does not return to this screen.
        finish()
    }

    private fun onOpenSettingsClick(): DialogInterface.OnClickListener {
        // Opens this package's app details page, where the user can grant the location permission
        // by hand.
        return DialogInterface.OnClickListener { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", packageName, null))
            startActivity(intent)
        }
    }
}
