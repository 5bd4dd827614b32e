/*
 * Shows pharmacies on a Google Map with a horizontal card list under it, and a two-button toggle
 * switches between the all-pharmacies list and the on-duty list. PharmacyViewModel LiveData flows
 * into updateMarkers. It refills the main ClusterManager and one ClusterManager per advertising
 * company in liveCompanyList, and updateRVList then rebuilds the cards from the items inside the
 * visible map bounds. When the camera stops far enough from the last request point, a new fetch
 * runs, and setSelectClusterItem keeps the highlighted pin, its info window and the card list in
 * step. Most map work needs onMapReady to have set mMap, markerManager and the cluster managers
 * first, so many paths check isInitialized, and the mapLoad and recyclerViewLoad flags ignore user
 * taps until both sides have loaded.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import com.melvatec.pharmacysubapp.data.model.GetHolidayResponse
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.model.ViewType
import com.melvatec.pharmacysubapp.databinding.FragmentPharmacyBinding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.PharmacyAdapter
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.ErrorBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationPermissionBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationPermissionErrorBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionBottomSheetV2
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.PharmacyListBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyAdvertisementClusterRenderer
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterRenderer
import com.melvatec.pharmacysubapp.ui.view.pharmacy.dialog.PermissionSystemErrorDialog
import com.melvatec.pharmacysubapp.utils.LocationPreferences
import com.melvatec.pharmacysubapp.utils.ad.PharmacySponsorConfig
import com.melvatec.pharmacysubapp.utils.constants.ResourceStatus
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyLogType
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyTabType
import com.melvatec.pharmacysubapp.utils.extentions.dpToPx
import com.melvatec.pharmacysubapp.utils.extentions.gone
import com.melvatec.pharmacysubapp.utils.extentions.hide
import com.melvatec.pharmacysubapp.utils.extentions.loadFromUrl
import com.melvatec.pharmacysubapp.utils.extentions.logScreen
import com.melvatec.pharmacysubapp.utils.extentions.show
import com.melvatec.pharmacysubapp.utils.helper.CustomSnapHelper
import com.melvatec.pharmacysubapp.utils.helper.MapHelper
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import com.melvatec.pharmacysubapp.utils.manager.NetworkManager
import com.melvatec.pharmacysubapp.utils.manager.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

/**
 * Implements OnMapReadyCallback so the getMapAsync call in onViewCreated delivers the map to
 * onMapReady. Implements PharmacyListCallback so a row picked in the list bottom sheet comes back
 * through onPharmacyItemSelected.
 */
@AndroidEntryPoint
class PharmacyFragment : Hilt_PharmacyFragment(), OnMapReadyCallback,
    PharmacyListBottomSheet.PharmacyListCallback {
    /**
     * Fragment-scoped ViewModel holding the pharmacy and duty lists, the card list,
     * selectedLocation, isFirstLoad and the isAppActive flag that getDutyPharmacies reads.
     */
    private val viewModel: PharmacyViewModel by viewModels()

    /**
     * Set only in onMapReady. Reading it earlier throws, which is why callbacks that can run
     * before the map exists check ::mMap.isInitialized.
     */
    lateinit var mMap: GoogleMap
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView
    /**
     * Holds the regular pharmacy items. Advertisement items live in
     * advertisementClusterManagerList, and updateRVList merges both sources.
     */
    lateinit var pharmacyClusterManager: ClusterManager<MyPharmacyClusterItem>
    /**
     * Shared by every ClusterManager and installed as the map's marker click listener in
     * setupCluster, so a single listener hands each click to the collection that owns the marker.
     */
    private lateinit var markerManager: MarkerManager
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var locationPermissionBottomSheet: LocationPermissionBottomSheet
    private lateinit var locationSelectionBottomSheet: LocationSelectionBottomSheetV2
    /**
     * Registered in onCreate because an activity result launcher has to be registered before the
     * fragment reaches STARTED.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var permissionManager: PermissionManager
    private lateinit var permissionErrorBottomSheet: LocationPermissionErrorBottomSheet
    lateinit var networkManager: NetworkManager
    private lateinit var networkErrorBottomSheet: ErrorBottomSheet
    /**
     * One-shot gate for the network error sheet. showNetworkErrorBottomSheet shows the sheet only
     * while this is true and then sets it to false. Disconnects, failed requests and the retry
     * button set it true again. getDutyPharmacies also lets a request through while it is true,
     * even when offline.
     */
    private var isDisplayNetworkError = true

    /**
     * One manager per entry of viewModel.liveCompanyList, kept in the same order, because
     * initAdvertisement finds a company's manager by that company's index.
     */
    val advertisementClusterManagerList: MutableList<ClusterManager<MyPharmacyClusterItem>> =
        mutableListOf()

    /**
     * Location and radius of a fetch asked for while the app was inactive. Only the latest one is
     * kept, and reloadPharmacies replays it from onResume.
     */
    private var pendingPharmacyRequest: Pair<LatLng, Int>? = null
    private var isDutyPharmacySelected = false
    /**
     * Stays false until the first network callback. That first callback marks the map as
     * initialised without refetching, and only later reconnects refetch at the camera target.
     */
    private var isInitMap = false
    /**
     * Time of the last recluster during a camera move, in epoch milliseconds, used by the 250 ms
     * throttle in listenMapEvents.
     */
    private var lastClusterTime = 0L
    /**
     * Currently highlighted item. setSelectClusterItem copies it into
     * previusSelectedPharmacyClusterItem before replacing it, so the old pin can be restored.
     * updateRVList highlights it again after each rebuild.
     */
    private var selectedPharmacyClusterItem: MyPharmacyClusterItem? = null
    var previusSelectedPharmacyClusterItem: MyPharmacyClusterItem? = null
    /**
     * Stops the permission error sheet from being shown twice. Its dismissListener sets this back
     * to false.
     */
    private var isShowPermissionErrorBottomSheet = false
    /**
     * While set, the next camera move from getLastKnownLocation also stores the device position as
     * viewModel.selectedLocation, which the cards use as their distance origin, and then the flag
     * is cleared.
     */
    private var locationButtonClicked = false

    /**
     * Map centre at the last camera-driven fetch. The value (0,0) means no fetch has happened yet,
     * and reloadPharmacies then falls back to the device location.
     */
    private var apiRequestLocation = LatLng(0.0, 0.0)
    /**
     * Set by pin and cluster taps so the camera move they cause neither triggers a refetch nor
     * lets a finished card scroll change the selection. The camera-idle listener clears it after
     * one idle event.
     */
    private var isMarkerClick = false
    /**
     * recyclerViewLoad and mapLoad must both be true before taps on pins, clusters, cards or the
     * list button do anything. A LOADING response resets both, updateMarkers sets mapLoad, and
     * updateRVList sets recyclerViewLoad.
     */
    private var recyclerViewLoad = false
    private var mapLoad = false

    private var currentTabIndex = 0
    /**
     * setupTabLayout can run more than once, for example when the holiday LiveData emits again, so
     * the toggle click listeners are attached only on the first call.
     */
    private var pharmacyToggleInitialized = false
    private lateinit var pharmacyListBottomSheet: PharmacyListBottomSheet


    /**
     * The single device-position marker. addOrUpdateDeviceLocationMarker removes it and adds a new
     * one rather than moving it.
     */
    private var deviceLocationMarker: Marker? = null
    private var _binding: FragmentPharmacyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView and throws outside that window. Posted or
     * delayed code therefore checks _binding instead.
     */
    private val binding get() = _binding!!


    companion object {
        const val TAG = "___"
    }

    /**
     * Current local time at minute precision on a 24-hour clock. onViewCreated passes it to
     * getHolidays.
     */
    fun getCurrentDateTimeFormatted(): String {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    /**
     * Builds only what needs no view: preferences, the permission sheet, the result launcher and
     * the managers. The permission sheet's first lambda reads locationSelectionBottomSheet, which
     * is assigned in onViewCreated, and it runs only when the user taps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesHelper = PreferencesHelper(requireContext())
        locationPermissionBottomSheet = LocationPermissionBottomSheet(
            {
                if (!locationSelectionBottomSheet.isAdded) {
                    locationPermissionBottomSheet.dismiss()
                    showLocationSelectionBottomSheet()
                }
            },
            {
                locationPermissionBottomSheet.dismiss()
                permissionManager.requestLocationPermission()
            }
        )

        // Register permission launcher
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionManager.handlePermissionResult(
                permissions,
                {
                    // Permission granted: hide the prompt card and mark that no district was
                    // chosen by hand, so getLastKnownLocation moves the camera to the device. A
                    // denial and a permanent denial both open the same dialog.
                    binding.locationPermissionCard.visibility = View.GONE
                    // The value -1 means no district is selected by hand. getLastKnownLocation
                    // moves the camera only while the stored id is -1.
                    preferencesHelper.saveInt("selectedDistrictId", -1)
                    getLastKnownLocation()
                },
                {
                    showLocationPermissionDeniedDialog()
                    Log.d(TAG, "onDenied permission: ")
                },
                {
                    showLocationPermissionDeniedDialog()
                    Log.d(TAG, "onPermanentlyDenied permission: ")
                }
            )
        }

        // Initialize PermissionManager
        permissionManager = PermissionManager(requireContext(), permissionLauncher)
        // Connectivity LiveData. Its value is true, false or null, and the code treats null as
        // neither online nor offline.
        networkManager = NetworkManager(requireContext())


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPharmacyBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Stops location updates when the fragment is destroyed as well as in onPause.
     */
    override fun onDestroy() {
        permissionManager.removeLocationUpdates()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view. Posted runnables such as the ones in onResume
        // and updateMapViewportPadding read _binding and stop when it is null.
        _binding = null
    }

    /**
     * The order matters here. markerManager must exist before setupCluster and initAdvertisement,
     * and initAdvertisement returns early without it. startLocationUpdates is called again because
     * an earlier onResume may have run before mMap was set and returned early.
     */
    override fun onMapReady(p0: GoogleMap) {
        mMap = p0
        updateMapViewportPadding()
        markerManager = MarkerManager(mMap)

        setupCluster()
        initAdvertisement()
        listenMapEvents()
        setupMapInteractions()


        startLocationUpdates()

        // Only one card is shown. System location being off takes priority over a missing app
        // permission, and both are hidden when both are fine.
        if (permissionManager.isLocationPermissionGranted() && permissionManager.isSystemLocationEnabled()) {
            binding.locationPermissionCard.hide()
            binding.locationSystemPermissionCard.hide()
        } else if (!permissionManager.isSystemLocationEnabled()) {
            binding.locationSystemPermissionCard.show()
        } else if (!permissionManager.isLocationPermissionGranted()) {
            binding.locationPermissionCard.show()
        }

        // A saved location from a manual district choice wins. The camera jumps there at zoom
        // 13.6, and the resulting camera-idle event loads pharmacies. Without a saved location the
        // device location is used, and locationButtonClicked makes that first fix also become
        // selectedLocation.
        if (LocationPreferences.getLocation(requireContext().applicationContext) != null) {
            val saveLocation =
                LocationPreferences.getLocation(requireContext().applicationContext)!!
            mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(saveLocation.first, saveLocation.second),
                    13.6f
                )
            )
            viewModel.selectedLocation = LatLng(saveLocation.first, saveLocation.second)
        } else {
            Log.d(TAG, "No Location: ")
            getLastKnownLocation()
            locationButtonClicked = true
            updateLocationErrorView()
        }
    }

    override fun onPause() {
        super.onPause()
        // With isAppActive false, getDutyPharmacies parks requests in pendingPharmacyRequest
        // instead of sending them.
        viewModel.isAppActive = false
        permissionManager.removeLocationUpdates()
        Log.d(TAG, "onPause: ${viewModel.isAppActive}")
    }

    override fun onPharmacyItemSelected(selected: MyPharmacyClusterItem) {
        // Called from card taps and from the list bottom sheet. The call is ignored until both the
        // map markers and the cards have loaded, and otherwise it zooms to 17.3 and highlights the
        // item.
        if (mapLoad && recyclerViewLoad) {
            val selectedLatLng = selected.position
            Log.d(TAG, "onPharmacyItemSelected: ${selected.pharmacy.name}")
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 17.3f))
            setSelectClusterItem(selected)
        }
    }


    /**
     * Each update replaces the single device marker. Runs once the map is ready and the tab resumed
     * (a hidden tab never is); onPause stops these updates.
     */
    private fun startLocationUpdates() {
        // This returns early when the fragment is not resumed, so the call from onMapReady does
        // nothing in the background, and onResume starts the updates later.
        if (!::mMap.isInitialized || !isResumed) return
        // The icon bitmap is built once here and reused for every location fix.
        val smallMarkerBitmap = MapHelper.bitmapFromVector(requireContext(), R.drawable.location)

        if (permissionManager.isLocationPermissionGranted()) {
            // Asks PermissionManager for a fix every 10 (units set by PermissionManager). The
            // callback ignores null fixes.
            permissionManager.getLocationEverySeconds(10) { location ->
                location?.let {
                    Log.d(TAG, " getLocationEverySeconds")
                    val latLng = LatLng(it.latitude, it.longitude)
                    addOrUpdateDeviceLocationMarker(mMap, latLng, smallMarkerBitmap)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isAppActive = true
        startLocationUpdates()
        // Bekleyen bir istek varsa ya da eczane listesi boşsa eczaneleri yeniden yükle.
        if (pendingPharmacyRequest != null || viewModel.pharmacyList.value.isNullOrEmpty()) {
            // Posting defers the reload until after the current frame. The re-check drops it if
            // the view was destroyed or the fragment paused before the runnable ran.
            binding.root.post {
                if (_binding != null && isResumed) {
                    reloadPharmacies()
                }
            }
        }
        Log.d(TAG, "onResume: ${viewModel.isAppActive}")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of these views bounds the unobstructed map area, so any layout change of one of
        // them recomputes the map padding.
        binding.mapLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapViewportPadding()
        }
        binding.pharmacyRecyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapViewportPadding()
        }
        binding.adLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapViewportPadding()
        }
        binding.tabLayoutContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapViewportPadding()
        }

        // A new company list rebuilds all advertisement cluster managers and their items.
        viewModel.liveCompanyList.observe(viewLifecycleOwner) {
            initAdvertisement()
        }

        networkManager.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                if (networkErrorBottomSheet.isAdded) {
                    networkErrorBottomSheet.dismiss()
                }
                // Refetches at the current camera target with radius 13000 only on a reconnect,
                // not on the first emission, which only sets isInitMap, and only while the app is
                // active and the map exists.
                if (isInitMap && viewModel.isAppActive && ::mMap.isInitialized) {
                    val cameraPosition = mMap.cameraPosition.target
                    viewModel.getDutyPharmaciesWithLatLon(
                        lat = cameraPosition.latitude,
                        lon = mMap.cameraPosition.target.longitude,
                        isChecked = isDutyPharmacySelected,
                        radius = 13000
                    )
                }
                isInitMap = true
                println("Connected to the internet")
                binding.networkErrorLayout.visibility = View.GONE
                // The sponsor banner is applied again once connectivity returns.
                setupSponsor()
                updateMapViewportPadding()
            } else {
                isInitMap = true
                // Going offline arms the gate again so the error sheet below is shown even if it
                // was shown before.
                isDisplayNetworkError = true
                binding.networkErrorLayout.visibility = View.VISIBLE
                showNetworkErrorBottomSheet()
                updateMapViewportPadding()
                println("Disconnected from the internet")
            }
        }


        // The selection button swaps this sheet for the district picker. The settings button goes
        // to the system location settings when location is off, or to the app settings when only
        // the permission is missing. When both are fine it does nothing.
        permissionErrorBottomSheet = LocationPermissionErrorBottomSheet(
            showSelectionBottomSheetButtonClick = {
                if (!locationSelectionBottomSheet.isAdded) {
                    if (isShowPermissionErrorBottomSheet) {
                        permissionErrorBottomSheet.dismiss()
                    }
                    showLocationSelectionBottomSheet()
                }
            },
            goToSettingsButtonClick = {
                if (permissionManager.isSystemLocationEnabled()) {
                    if (permissionManager.isLocationPermissionGranted().not()) {
                        permissionManager.redirectToAppSettings()
                    }
                } else {
                    permissionManager.redirectToSystemLocationSettings()
                }

            },
            dismissListener = {
                isShowPermissionErrorBottomSheet = false
                updateMapViewportPadding()
            }
        )



        // Retry arms the gate again and closes the sheet, then checks connectivity once. Online
        // reloads pharmacies, and offline shows the sheet again, which is possible because the
        // gate was just armed.
        networkErrorBottomSheet = ErrorBottomSheet(
            title = "\u0130nternet Ba\u011flant\u0131s\u0131 Yok",
            description = "\u0130nternete ba\u011fl\u0131 de\u011filsiniz. Ba\u011flant\u0131n\u0131z\u0131 kontrol edin.",
            buttonText = "Tekrar dene",
            buttonClick = {
                this.isDisplayNetworkError = true
                networkErrorBottomSheet.dismiss()
                lifecycleScope.launch(Dispatchers.Main) {
                    if (networkManager.value == true) {
                        reloadPharmacies()
                    } else {
                        showNetworkErrorBottomSheet()
                    }
                }
            },
            dismissListener = {
                networkErrorBottomSheet.dismiss()
                updateMapViewportPadding()
            }


        )

        // A manual district clears the highlighted item so updateRVList does not highlight a pin
        // from the old area. It saves the location so reloadPharmacies and later onMapReady calls
        // start there, and it moves the camera, whose idle event fetches that area. Both
        // device-location callbacks store -1 as the district id, so getLastKnownLocation moves the
        // camera.
        locationSelectionBottomSheet = LocationSelectionBottomSheetV2(
            onclickDistrict = { selected ->
                selectedPharmacyClusterItem = null
                viewModel.selectedLocation = LatLng(selected.latitude, selected.longitude)
                LocationPreferences.saveLocation(
                    context = requireContext(),
                    latitude = selected.latitude,
                    longitude = selected.longitude
                )
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(selected.latitude, selected.longitude),
                        13.6f
                    )
                )
                updateRVList()
            },
            accessLocation = {
                preferencesHelper.saveInt("selectedDistrictId", -1)
                getLastKnownLocation()
                Log.d(TAG, "setupUIInteractions: access Location")
            },
            onLocationSelected = {
                preferencesHelper.saveInt("selectedDistrictId", -1)
                getLastKnownLocation()
            }
        )

        // The RecyclerView must be set up before any observer calls updateRVList, which uses
        // recyclerView. On first creation markerManager is not set yet, so initAdvertisement only
        // clears here and onMapReady fills it.
        setupRecyclerView()

        initAdvertisement()

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        setupUIInteractions()

        setupSponsor()

        // Outside on-duty hours no holiday lookup is made, and the toggle opens at index 1, as it
        // does for a holiday or a failed lookup.
        if (viewModel.isOnDuty()) {
            viewModel.getHolidays(getCurrentDateTimeFormatted())
        } else {
            setupTabLayout(holidayStatus = false)
        }


        if (viewModel.isOnDuty()) {
            // LOADING leaves the toggle unset, so the tab buttons have no listeners until SUCCESS
            // or ERROR arrives.
            viewModel.holidays.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                    }
                    ResourceStatus.SUCCESS -> {
                        val hasHoliday =
                            (resource.data as? GetHolidayResponse)?.data?.isHoliday == true // Holiday var mı? (true/false)
                        setupTabLayout(holidayStatus = !hasHoliday)  // var ise 1. index, yok ise 0. index açılır
                    }
                    ResourceStatus.ERROR -> {
                        // Hata durumunda 1. index aç
                        setupTabLayout(holidayStatus = false)
                    }
                }
            }
        }

        viewModel.selectedDistrictName.observe(viewLifecycleOwner) { districtName ->
            binding.textviewSelectedDistrictName.text = districtName
        }

        // Each list redraws the markers only when it belongs to the active tab. A null selection
        // flag, before setDutyPharmacySelected runs, redraws from neither list.
        viewModel.pharmacyList.observe(viewLifecycleOwner) {
            if (viewModel.isDutyPharmacySelected.value == false) {
                updateMarkers(it)
            }
        }

        viewModel.dutyPharmacyList.observe(viewLifecycleOwner) {
            if (viewModel.isDutyPharmacySelected.value == true) {
                updateMarkers(it)
            }
        }

        // Switching tabs redraws from the list of the new tab, and a list not yet loaded draws as
        // empty.
        viewModel.isDutyPharmacySelected.observe(viewLifecycleOwner) { isDutyPharmacySelected ->
            val selectedList = if (isDutyPharmacySelected) {
                viewModel.dutyPharmacyList.value
            } else {
                viewModel.pharmacyList.value
            }
            updateMarkers(selectedList ?: emptyList())
        }

        viewModel.pharmacyResponse.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Gestures are locked and both load flags are reset while a fetch runs, so taps
                // are ignored until updateMarkers and updateRVList run again.
                ResourceStatus.LOADING -> {
                    if (::mMap.isInitialized) MapHelper.disableMapGestures(mMap)
                    recyclerViewLoad = false
                    mapLoad = false
                    Log.d(TAG, "onViewCreated: Loading...")
                    binding.textviewSelectedDistrictName.visibility = View.INVISIBLE
                    binding.districtProgressBar.visibility = View.VISIBLE

                }

                // This redraws from pharmacyList.value, or an empty list when it is null, and
                // re-enables gestures.
                ResourceStatus.SUCCESS -> {
                    binding.textviewSelectedDistrictName.visibility = View.VISIBLE
                    binding.districtProgressBar.visibility = View.GONE
                    if (::mMap.isInitialized) MapHelper.enableMapGestures(mMap)

                    updateMarkers(viewModel.pharmacyList.value ?: emptyList())
                }

                // Arms the gate so a failed fetch always surfaces the network error sheet, unless
                // that sheet is already open.
                ResourceStatus.ERROR -> {
                    Log.d(TAG, "onViewCreated: ${resource.throwable?.message}")
                    binding.textviewSelectedDistrictName.visibility = View.VISIBLE
                    binding.districtProgressBar.visibility = View.GONE
                    if (::mMap.isInitialized) MapHelper.enableMapGestures(mMap)
                    isDisplayNetworkError = true
                    showNetworkErrorBottomSheet()
                }

            }
        }


    }

    /**
     * Anchor (0.5, 0.5) centres the icon on the position, and a null icon leaves the default
     * marker. The old marker is removed before the new one is added, so there is never more than
     * one.
     */
    private fun addOrUpdateDeviceLocationMarker(
        googleMap: GoogleMap,
        latLng: LatLng,
        icon: BitmapDescriptor?
    ) {
        Log.d(TAG, "addOrUpdateDeviceLocationMarker: deviceLocationMarker == null")
        val markerOptions = MarkerOptions()
            .position(latLng)
            .title("Konumum")
            .anchor(0.5f, 0.5f)
        icon?.let {
            markerOptions.icon(it)
        }
        deviceLocationMarker?.remove()

        deviceLocationMarker = googleMap.addMarker(markerOptions)
        deviceLocationMarker?.tag = "deviceLocationMarker"
    }


    /**
     * Calling cluster() after clearItems() makes each renderer take its drawn markers off the map.
     * The advertisement managers are then discarded so initAdvertisement builds them from scratch.
     */
    private fun clearClusters() {
        if (::pharmacyClusterManager.isInitialized) {
            pharmacyClusterManager.clearItems()
            pharmacyClusterManager.cluster()
        }
        advertisementClusterManagerList.forEach {
            it.clearItems()
            it.cluster()
        }
        advertisementClusterManagerList.clear()
    }

    /**
     * Does nothing unless system location is on and the permission is granted. A non-null fix
     * moves the camera at zoom 15 only when no manual district is stored, but the device marker is
     * drawn in both cases. A null fix opens the permission error sheet once.
     */
    private fun getLastKnownLocation() {
        // Marks the app active so the fetch triggered by the resulting camera-idle event is sent,
        // not parked.
        viewModel.isAppActive = true
        selectedPharmacyClusterItem = null
        if (permissionManager.isSystemLocationEnabled() && permissionManager.isLocationPermissionGranted()) {
            permissionManager.getLastKnownLocation { location ->
                if (location != null) {
                    Log.d(TAG, "getLastKnownLocation: ")
                    if (preferencesHelper.getInt("selectedDistrictId") == -1) {
                        // The saved district location is deleted so onMapReady and
                        // reloadPharmacies use the device position instead.
                        LocationPreferences.deleteSavedLocation(requireContext().applicationContext)
                        mMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.latitude, location.longitude),
                                15f
                            )
                        )
                        if (locationButtonClicked) {
                            locationButtonClicked = false
                            viewModel.selectedLocation = LatLng(location.latitude, location.longitude)
                        }
                        updateRVList()
                    }
                    // requireContext throws if the fragment is detached when the callback arrives.
                    // The catch keeps that from crashing the location callback.
                    try {
                        val latLng = LatLng(location.latitude, location.longitude)
                        val smallMarkerBitmap =
                            MapHelper.bitmapFromVector(requireContext(), R.drawable.location)
                        addOrUpdateDeviceLocationMarker(mMap, latLng, smallMarkerBitmap)
                    } catch (e: Exception) {
                        Log.d(TAG, "getLastKnownLocation: $e")
                    }
                } else if (!isShowPermissionErrorBottomSheet) {
                    isShowPermissionErrorBottomSheet = true
                    permissionErrorBottomSheet.show(
                        childFragmentManager,
                        permissionErrorBottomSheet.tag
                    )
                }
            }
        }
    }

    /**
     * While inactive, the latest request is parked and replaces any earlier one. While active, the
     * request is sent when online or while the error gate is armed, and the parked request is
     * cleared. When offline with the gate disarmed, the request is dropped.
     */
    fun getDutyPharmacies(location: LatLng, radius: Int) {
        if (!viewModel.isAppActive) {
            pendingPharmacyRequest = location to radius
            return
        }
        if (networkManager.value == true || isDisplayNetworkError) {
            pendingPharmacyRequest = null
            viewModel.getDutyPharmaciesWithLatLon(
                lat = location.latitude,
                lon = location.longitude,
                isChecked = isDutyPharmacySelected,
                radius = radius
            )
        }
    }

    private fun gotoRvItem(selected: MyPharmacyClusterItem?) {
        // Finds the item's position in rvList by equality and scrolls the cards there. Returns
        // without scrolling when rvList is null.
        val position = viewModel.rvList.value?.indexOf(selected) ?: return
        recyclerView.scrollToPosition(position)
    }

    // Reklam yayınlaması olan kurumların pinlerini göstermek üzere tüm listedeki kurumları Cluster Manager'a listeliyoruz.
    private fun initAdvertisement() {
        viewModel.liveCompanyList

        // Old managers are emptied and reclustered first so their markers leave the map, and
        // repeated calls do not stack duplicates.
        advertisementClusterManagerList.apply {
            forEach { clusterManager ->
                clusterManager.clearItems()
                clusterManager.cluster()
            }
            clear()
        }
        // Before onMapReady there is no markerManager, so the method stops once the old managers
        // are cleared.
        if (!::markerManager.isInitialized) return
        // One manager is created for every company, even one with no items, so a company's index
        // in liveCompanyList is also its manager's index. The pin colour is the company's
        // clusterColor or the ViewModel default.
        viewModel.liveCompanyList.value?.forEach { item ->
            val clusterManager = ClusterManager<MyPharmacyClusterItem>(
                requireContext(),
                mMap,
                markerManager
            )


            clusterManager.renderer = MyAdvertisementClusterRenderer(
                requireContext(),
                mMap,
                clusterManager,
                clusterColor = item?.clusterColor ?: viewModel.clusterColor
            )

            advertisementClusterManagerList.add(clusterManager)
            clusterManager.cluster()
        }
        // A second pass adds items and click listeners only for companies with a non-empty
        // clusterList.
        viewModel.liveCompanyList.value?.forEach { item ->
            item?.clusterList?.let { list ->
                if (list.isNotEmpty()) {
                    // The manager is taken at the company's index in liveCompanyList, matching the
                    // order of the first pass.
                    val clusterManager =
                        advertisementClusterManagerList[viewModel.liveCompanyList.value!!.indexOf(
                            item
                        )]
                    clusterManager.addItems(list)
                    clusterManager.cluster()
                    setupClusterListeners(clusterManager)
                }
            }
        }


    }

    // Kamera durduğunda listeyi güncelliyor, harita son istekten yeterince uzaklaştıysa o bölgedeki eczaneleri çekiyoruz.
    private fun listenMapEvents() {
        mMap.setOnCameraIdleListener {
            // Cards are rebuilt first so they match the area where the camera stopped.
            updateRVList()
            viewModel.currentMapLocation = mMap.cameraPosition.target
            // Distance between the last fetch point and the new centre, in whatever unit MapHelper
            // returns, compared with viewModel.requestDistance. If requestDistance were 5000, a
            // distance of 6200 fetches at the new centre with radius 13000 and moves
            // apiRequestLocation there, while 4000 fetches nothing. The first idle event measures
            // from (0,0).
            val distance = MapHelper.calculateDistance(
                apiRequestLocation.latitude,
                apiRequestLocation.longitude,
                viewModel.currentMapLocation.latitude,
                viewModel.currentMapLocation.longitude
            )
            // Camera moves caused by pin or cluster taps never trigger a fetch.
            if (!isMarkerClick && distance > viewModel.requestDistance) {
                apiRequestLocation = viewModel.currentMapLocation
                getDutyPharmacies(mMap.cameraPosition.target, 13000)
            }
            advertisementClusterManagerList.forEach { it.cluster() }
            // Advertisement managers are reclustered only here, while the main manager is also
            // reclustered during the move.
            pharmacyClusterManager.cluster()
            isMarkerClick = false
            viewModel.updateDistrictText(mMap.cameraPosition.target)
        }

        // Kamera hareket ederken en fazla 250 ms'de bir yeniden kümeleme yapılır.
        mMap.setOnCameraMoveListener {
            val currentTime = System.currentTimeMillis()
            // With move events at 0, 100 and 260 ms after the last recluster, reclustering runs at
            // 0 and 260 and skips 100.
            if (currentTime - lastClusterTime >= 250L) {
                lastClusterTime = currentTime
                CoroutineScope(Dispatchers.Main).launch {
                    pharmacyClusterManager.cluster()
                }
            }
        }
    }

    private fun logSelectedTab(selectedTab: Int) {
        // Only the two known tab indices are logged, and any other value is ignored.
        when (selectedTab) {
            PharmacyTabType.ALL_PHARMACY_TAB.tabIndex ->
                logScreen(PharmacyLogType.ALL_PHARMACY_TAB.type)

            PharmacyTabType.DUTY_PHARMACY_TAB.tabIndex ->
                logScreen(PharmacyLogType.DUTY_PHARMACY_TAB.type)
        }
    }

    /**
     * Acts only once per isFirstLoad, which is set at the start and on each tab switch. It zooms
     * to 17.2 and highlights the item. The 0.1 zoom step a second later moves the camera again, so
     * the idle listener reclusters and rebuilds the cards at the final view.
     */
    private fun navigateToFirstItem(selected: MyPharmacyClusterItem? = null) {
        if (selected == null) {
            Log.d(TAG, "navigateToFirstItem: null")
            return
        }
        if (viewModel.isFirstLoad) {
            Log.d(TAG, "navigateToFirstItem: ")
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selected.position, 17.2f))
            setSelectClusterItem(selected)
            lifecycleScope.launch {
                delay(1000)
                mMap.moveCamera(CameraUpdateFactory.zoomBy(0.1f))
            }
            selectedPharmacyClusterItem = selected
            viewModel.isFirstLoad = false
        }
    }

    /**
     * Order of choice: a parked request, then a saved district location, then the device location
     * when no fetch has happened yet, then the last fetch point. Every request other than a parked
     * one uses radius 13000.
     */
    private fun reloadPharmacies() {
        if (!::mMap.isInitialized) {
            return
        }
        val pendingRequest = pendingPharmacyRequest
        if (pendingRequest != null) {
            getDutyPharmacies(
                location = pendingRequest.first,
                radius = pendingRequest.second
            )
            return
        }
        val savedLocation = LocationPreferences.getLocation(requireContext().applicationContext)
        if (savedLocation != null) {
            getDutyPharmacies(
                location = LatLng(savedLocation.first, savedLocation.second),
                radius = 13000
            )
            return
        }
        if (apiRequestLocation.latitude == 0.0 && apiRequestLocation.longitude == 0.0) {
            getLastKnownLocation()
            return
        }
        getDutyPharmacies(
            location = apiRequestLocation,
            radius = 13000
        )
    }

    /**
     * Sets isFirstLoad so navigateToFirstItem jumps to the pharmacy in the new tab's list closest
     * to the camera centre, or to the first item when the map is not ready.
     * setDutyPharmacySelected then fires the observer that redraws the markers.
     */
    private fun selectPharmacyToggle(selectedTab: Int) {
        currentTabIndex = selectedTab
        logSelectedTab(selectedTab)
        viewModel.isFirstLoad = true
        updatePharmacyToggleUi(selectedTab)

        if (selectedTab == PharmacyTabType.ALL_PHARMACY_TAB.tabIndex) {
            if (::mMap.isInitialized) {
                val nearbyPharmacy = viewModel.getNearbyPharmacy(mMap.cameraPosition.target, false)
                navigateToFirstItem(nearbyPharmacy)
            } else {
                navigateToFirstItem(viewModel.pharmacyList.value?.firstOrNull())
            }
        } else {
            if (::mMap.isInitialized) {
                val nearbyPharmacy = viewModel.getNearbyPharmacy(mMap.cameraPosition.target, true)
                navigateToFirstItem(nearbyPharmacy)
            } else {
                navigateToFirstItem(viewModel.dutyPharmacyList.value?.firstOrNull())
            }
        }

        viewModel.setDutyPharmacySelected(selectedTab == PharmacyTabType.DUTY_PHARMACY_TAB.tabIndex)
        updateRVList()
    }

    private fun setRecyclerViewAdapter(visibleItems: List<MyPharmacyClusterItem>) {
        // A new adapter is built on every call, with selectedLocation as the point the cards
        // measure distance from.
        val adapter = PharmacyAdapter(
            pharmacyList = visibleItems,
            itemClickListener = { selectedItem ->
                onPharmacyItemSelected(selectedItem)
            },
            currentMapLocation = viewModel.selectedLocation,
        )
        recyclerView.adapter = adapter
    }

    private fun setSelectClusterItem(selectedClusterItem: MyPharmacyClusterItem) {
        // Advertisement pins are marked by their info window, regular pins by an icon swap.
        // Markers are found by comparing marker tags with cluster items. The previous selection is
        // restored as its own kind, then the new one is marked.
        previusSelectedPharmacyClusterItem = selectedPharmacyClusterItem
        val isAdvertisement = selectedClusterItem.pharmacy.isAdvertisement
        if (isAdvertisement) {
            if (previusSelectedPharmacyClusterItem != null) {
                // The previous regular pin gets its normal e_pin icon back.
                if (!previusSelectedPharmacyClusterItem!!.pharmacy.isAdvertisement) {
                    val previusMarker = pharmacyClusterManager.markerCollection.markers.firstOrNull {
                        it.tag == previusSelectedPharmacyClusterItem
                    }
                    previusMarker?.setIcon(
                        MapHelper.bitmapFromVector(
                            requireContext(),
                            R.drawable.e_pin
                        )
                    )
                } else {
                    // The previous advertisement pin may belong to any company manager, so markers
                    // from all of them are searched, and its info window is closed.
                    val allMarkers = advertisementClusterManagerList.flatMap { clusterManager ->
                        clusterManager.markerCollection.markers
                    }

                    val previusMarker = allMarkers.firstOrNull {
                        it.tag == previusSelectedPharmacyClusterItem
                    }
                    lifecycleScope.launch {
                        previusMarker?.hideInfoWindow()
                    }
                }

                // The new advertisement pin is looked up the same way, and its info window is
                // opened.
                val allMarkers = advertisementClusterManagerList.flatMap { clusterManager ->
                    clusterManager.markerCollection.markers
                }
                val marker = allMarkers.firstOrNull { it.tag == selectedClusterItem }
                lifecycleScope.launch {
                    marker?.showInfoWindow()
                }
            }
        } else if (previusSelectedPharmacyClusterItem != null) {
            // Going from an advertisement selection to a regular one closes the advertisement
            // pin's info window.
            if (previusSelectedPharmacyClusterItem!!.pharmacy.isAdvertisement) {
                val allMarkers = advertisementClusterManagerList.flatMap { clusterManager ->
                    clusterManager.markerCollection.markers
                }

                val previusMarker = allMarkers.firstOrNull {
                    it.tag == previusSelectedPharmacyClusterItem
                }
                lifecycleScope.launch {
                    previusMarker?.hideInfoWindow()
                }

            } else if (previusSelectedPharmacyClusterItem != selectedClusterItem) {
                val previusMarker = pharmacyClusterManager.markerCollection.markers.firstOrNull {
                    it.tag == previusSelectedPharmacyClusterItem
                }
                previusMarker?.setIcon(
                    MapHelper.bitmapFromVector(
                        requireContext(),
                        R.drawable.e_pin
                    )
                )
            }

            // The new regular pin gets the larger selected icon, 38 by 47.5 as passed to
            // MapHelper. After 500 ms its info window is opened, unless it is already showing.
            lifecycleScope.launch {
                val marker = pharmacyClusterManager.markerCollection.markers.firstOrNull {
                    it.tag == selectedClusterItem
                }

                marker?.setIcon(
                    MapHelper.bitmapFromVector(
                        requireContext(),
                        R.drawable.e_pin_selected_image,
                        38.0,
                        47.5
                    )
                )

                delay(500)
                if (marker != null && !marker.isInfoWindowShown) {
                    marker.showInfoWindow()
                }
            }
        }
        selectedPharmacyClusterItem = selectedClusterItem
    }

    private fun setupCluster() {
        // The main manager shares markerManager, and markerManager receives the map's marker
        // clicks, so the manager's click listeners can fire.
        pharmacyClusterManager = ClusterManager(requireContext(), mMap, markerManager)
        pharmacyClusterManager.renderer =
            MyPharmacyClusterRenderer(requireContext(), mMap, pharmacyClusterManager)
        mMap.setOnMarkerClickListener(markerManager)

        pharmacyClusterListeners()
    }

    private fun setupClusterListeners(clusterManager: ClusterManager<MyPharmacyClusterItem>) {
        // A cluster tap fits the camera to the bounds of the cluster's items with 0 padding and
        // returns true, which consumes the click.
        clusterManager.setOnClusterClickListener { cluster ->
            if (mapLoad && recyclerViewLoad) {
                isMarkerClick = true
                val builder = LatLngBounds.builder()
                cluster.items.forEach { pharmacy ->
                    builder.include(pharmacy.position)
                }
                val bounds = builder.build()
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                clusterManager.cluster()
            }
            true
        }

        // Returns false, so after the item is highlighted the map still runs its default marker
        // click behaviour. isMarkerClick keeps the resulting camera move from fetching.
        clusterManager.setOnClusterItemClickListener { item ->
            if (mapLoad && recyclerViewLoad) {
                isMarkerClick = true
                setSelectClusterItem(item)
            }
            false
        }
    }

    private fun pharmacyClusterListeners() {
        Log.d(TAG, "pharmacyClusterListeners: ")
        // The camera is centred on the pin without changing zoom, and the click is consumed. If
        // highlighting throws, the current area is fetched again.
        pharmacyClusterManager.setOnClusterItemClickListener { item ->
            if (mapLoad && recyclerViewLoad) {
                isMarkerClick = true
                mMap.moveCamera(CameraUpdateFactory.newLatLng(item.position))
                try {
                    setSelectClusterItem(item)
                } catch (e: Exception) {
                    getDutyPharmacies(viewModel.currentMapLocation, 13000)
                    Log.d(TAG, "gotoRvItemError: ${e}")
                }
                Log.d(TAG, "pharmacy cluster item clicked: ")
            }
            true

        }

        // Same bounds zoom as the advertisement clusters, applied to the main manager.
        pharmacyClusterManager.setOnClusterClickListener { cluster ->
            if (mapLoad && recyclerViewLoad) {
                isMarkerClick = true
                val builder = LatLngBounds.builder()
                cluster.items.forEach { pharmacy ->
                    builder.include(pharmacy.position)
                }
                val bounds = builder.build()

                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                pharmacyClusterManager.cluster()
            }


            true
        }
    }

    /**
     * Location button: with system location off, the permission error sheet is shown once. With
     * location on and permission granted, the camera goes to the device. With location on but no
     * permission, the permission sheet is shown.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun setupMapInteractions() {

        binding.getLocationButton.setOnClickListener {
            locationButtonClicked = true
            if (permissionManager.isSystemLocationEnabled().not()) {
                if (isShowPermissionErrorBottomSheet.not()) {
                    isShowPermissionErrorBottomSheet = true
                    if (permissionErrorBottomSheet.isAdded.not()) {
                        permissionErrorBottomSheet.show(
                            childFragmentManager,
                            permissionErrorBottomSheet.tag
                        )
                    }
                }
            } else {
                if (permissionManager.isSystemLocationEnabled() && permissionManager.isLocationPermissionGranted()) {
                    preferencesHelper.saveInt("selectedDistrictId", -1)
                    getLastKnownLocation()
                    Log.d(TAG, "getLastKnownLocation: ")
                } else if (permissionManager.isLocationPermissionGranted().not() && permissionManager.isSystemLocationEnabled()) {
                    Log.d(TAG, "!permissionManager.isLocationPermissionGranted() : ")
                    showLocationPermissionBottomSheet()
                } else if (permissionManager.isSystemLocationEnabled().not()) {
                    showLocationPermissionDeniedDialog()
                }
            }
        }
    }

    /**
     * Horizontal cards with CustomSnapHelper. When a user scroll settles, the first visible card's
     * item is highlighted and the camera zooms to it at 17.3. Adapter positions match rvList
     * indexes because updateRVList builds the adapter and rvList from the same list.
     */
    private fun setupRecyclerView() {
        recyclerView = binding.pharmacyRecyclerView
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        CustomSnapHelper().attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scrolls that settle while isMarkerClick is set are ignored, so a pin tap keeps
                // its own selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isMarkerClick) {
                    // Kaydırma tamamlandı
                    val focusedItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (focusedItemPosition != RecyclerView.NO_POSITION) {
                        // Odaklanan öğeyi al
                        val focusedItem = viewModel.rvList.value?.getOrNull(focusedItemPosition)
                        // Eğer geçerli bir öğe varsa, haritada yakınlaştır
                        focusedItem?.let {
                            setSelectClusterItem(it)
                            mMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(it.position.latitude, it.position.longitude),
                                    17.3f
                                )
                            )
                        }
                    }
                }
            }
        })

    }

    private fun setupSponsor() {
        val sponsorInfo = PharmacySponsorConfig.pharmacySponsorInfo
        val bannerInfo = sponsorInfo?.bannerStandart
        val imageUrl = bannerInfo?.imageUrl
        val redirectUrl = sponsorInfo?.webPageUrl

        // The banner shows only when the view type is SHOW and the image URL is not blank, and
        // otherwise the area is hidden and made unclickable.
        if (sponsorInfo?.viewTypeValue == ViewType.SHOW && !imageUrl.isNullOrBlank()) {
            // The banner height is read in dp and converted to pixels. A null height keeps the
            // height from the layout.
            val targetHeightDp = bannerInfo?.height?.toInt()

            if (targetHeightDp != null) {
                val imageView = binding.sponsorImage
                val layoutParams = imageView.layoutParams
                layoutParams.height = imageView.dpToPx(targetHeightDp)
                imageView.layoutParams = layoutParams
            }

            binding.adLayout.show()
            binding.sponsorImage.loadFromUrl(imageUrl)

            binding.sponsorImage.setOnClickListener(
                if (!redirectUrl.isNullOrBlank()) {
                    // A non-blank redirect URL opens in whatever app handles ACTION_VIEW for it. A
                    // blank one leaves the banner without a click action.
                    View.OnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                        startActivity(intent)
                    }
                } else {
                    null
                }
            )
            updateMapViewportPadding()
        } else {
            binding.adLayout.gone()
            binding.sponsorImage.setOnClickListener(null)
            updateMapViewportPadding()
        }
    }

    /**
     * Keeps map controls and camera targets clear of the tab bar above and the cards below. The
     * work is posted so the measurements come after layout, which is why the binding and map
     * checks are repeated inside the runnable.
     */
    private fun updateMapViewportPadding() {
        val currentBinding = _binding ?: return
        if (!::mMap.isInitialized) return

        currentBinding.mapLayout.post {
            val bindingSnapshot = _binding ?: return@post
            if (!::mMap.isInitialized) return@post
            // Example at 2 px per dp: a tab container bottom of 100 px gives 116 px, which is
            // raised to the 144 px minimum of 72 dp.
            val topPadding = bindingSnapshot.root.dpToPx(8) +
                bindingSnapshot.tabLayoutContainer.bottom
            val pharmacyTop = bindingSnapshot.pharmacyRecyclerView.top
            // Example at 2 px per dp: a 1600 px map with cards starting at 1300 px gives 300 plus
            // 24, or 324 px, which is raised to the 360 px minimum of 180 dp. A card top of 0,
            // before layout, uses 180 dp directly.
            val bottomPadding = if (pharmacyTop > 0) {
                bindingSnapshot.mapLayout.height - pharmacyTop + bindingSnapshot.root.dpToPx(12)
            } else {
                bindingSnapshot.root.dpToPx(180)
            }

            mMap.setPadding(
                bindingSnapshot.root.dpToPx(8),
                max(topPadding, bindingSnapshot.root.dpToPx(72)),
                bindingSnapshot.root.dpToPx(8),
                max(bottomPadding, bindingSnapshot.root.dpToPx(180))
            )
        }
    }

    private fun setupTabLayout(holidayStatus: Boolean) {
        // holidayStatus true opens index 0, and false opens index 1. Unlike selectPharmacyToggle,
        // this does not set isFirstLoad or move the camera.
        val initialIndex = if (holidayStatus) 0 else 1

        if (pharmacyToggleInitialized.not()) {
            binding.allPharmaciesButton.setOnClickListener {
                selectPharmacyToggle(PharmacyTabType.ALL_PHARMACY_TAB.tabIndex)
            }
            binding.dutyPharmaciesButton.setOnClickListener {
                selectPharmacyToggle(PharmacyTabType.DUTY_PHARMACY_TAB.tabIndex)
            }
            pharmacyToggleInitialized = true
        }

        updatePharmacyToggleUi(initialIndex)
        viewModel.setDutyPharmacySelected(initialIndex == PharmacyTabType.DUTY_PHARMACY_TAB.tabIndex)
        currentTabIndex = initialIndex
        logSelectedTab(initialIndex)
    }

    private fun setupUIInteractions() {
        binding.apply {
            // The close button and the back button both finish the host activity. The back
            // callback is tied to viewLifecycleOwner, so it is removed with the view.
            closeMap.setOnClickListener {
                Log.d(TAG, "finishApp: ")
                requireActivity().finish()
            }

            // A new list sheet is built on each tap, with the live duty-selection LiveData so it
            // can follow tab changes. The tap is ignored until both loads are done.
            showListButton.setOnClickListener {
                if (mapLoad && recyclerViewLoad) {
                    pharmacyListBottomSheet = PharmacyListBottomSheet(
                        viewModel = viewModel,
                        callback = this@PharmacyFragment,
                        selectedLocation = viewModel.selectedLocation,
                        dutyPharmacySelected = viewModel.isDutyPharmacySelected
                    )
                    if (pharmacyListBottomSheet.isAdded) {
                        pharmacyListBottomSheet.dismiss()
                    }
                    pharmacyListBottomSheet.show(childFragmentManager, pharmacyListBottomSheet.tag)

                }
            }

            closeButton.setOnClickListener {
                locationPermissionCard.visibility = View.GONE
                updateMapViewportPadding()
            }

            systemCloseButton.setOnClickListener {
                locationSystemPermissionCard.visibility = View.GONE
                updateMapViewportPadding()
            }

            // Mevcut konum değiştir
            locationChangeLayout.setOnClickListener {
                showLocationSelectionBottomSheet()
            }

            // Konum Açma
            permissionButton.setOnClickListener {
                // With system location off, this button does nothing and the card stays visible.
                if (permissionManager.isSystemLocationEnabled()) {
                    locationPermissionCard.visibility = View.GONE
                    showLocationPermissionBottomSheet()
                }
            }

            // Sistem Konum Açma
            systemPermissionButton.setOnClickListener {
                locationSystemPermissionCard.visibility = View.GONE
                permissionManager.redirectToSystemLocationSettings()
            }

            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                }
            )


        }
    }

    private fun showLocationPermissionBottomSheet() {
        // Showing an already added sheet would throw, so a second call does nothing.
        if (locationPermissionBottomSheet.isAdded) return

        locationPermissionBottomSheet.show(
            childFragmentManager,
            locationPermissionBottomSheet.tag
        )
    }

    private fun showLocationPermissionDeniedDialog() {
        // A new dialog is built on each call. Cancelling it opens the district picker, and its
        // settings button opens the app settings.
        val dialog = PermissionSystemErrorDialog(
            context = requireContext(),
            permissionManager = permissionManager,
            onDialogDismiss = { }
        )
        dialog.apply {
            setOnCancelListener {
                showLocationSelectionBottomSheet()
            }

            setOnSettingsClickListener {
                permissionManager.redirectToAppSettings()
            }
        }.show()
    }

    private fun showLocationSelectionBottomSheet() {
        // Opens the picker only when known to be online. Offline shows the network sheet, subject
        // to its gate, and a null connectivity value does nothing.
        if (locationSelectionBottomSheet.isAdded.not() && networkManager.value == true) {
            locationSelectionBottomSheet.show(
                childFragmentManager,
                locationSelectionBottomSheet.tag
            )
        } else if (networkManager.value == false) {
            showNetworkErrorBottomSheet()
        }
    }

    fun showNetworkErrorBottomSheet() {
        // Shown at most once per arming of isDisplayNetworkError, and never on top of an open
        // instance.
        if (networkErrorBottomSheet.isAdded.not() && isDisplayNetworkError) {
            Log.d("_______",networkErrorBottomSheet.tag.toString())
            networkErrorBottomSheet.show(
                childFragmentManager,
                networkErrorBottomSheet.tag
            )
            isDisplayNetworkError = false
        }
    }


    private fun updateLocationErrorView() {
        binding.apply {
            // Same priority as in onMapReady: system location off first, then a missing
            // permission. Here the visible card is also set explicitly and padding is recomputed.
            if (permissionManager.isSystemLocationEnabled().not()) {
                Log.d(TAG, "33333")
                locationSystemPermissionCard.visibility = View.VISIBLE
                locationPermissionCard.visibility = View.GONE
                updateMapViewportPadding()
            } else if (permissionManager.isLocationPermissionGranted().not()) {
                Log.d(TAG, "33333")
                locationPermissionCard.visibility = View.VISIBLE
                locationSystemPermissionCard.visibility = View.GONE
                // Without the permission, getLastKnownLocation returns at its own check without
                // requesting a fix.
                getLastKnownLocation()
                updateMapViewportPadding()
            } else {
                Log.d(TAG, "33333: ")
                locationPermissionCard.visibility = View.GONE
                locationSystemPermissionCard.visibility = View.GONE
                updateMapViewportPadding()
            }
        }
    }

    /**
     * Rebuilds both marker sources from scratch. The main manager is refilled with list, and the
     * advertisement managers come from liveCompanyList. The cards are rebuilt from the new
     * contents, and mapLoad is set even without a map. Then the first card is offered to
     * navigateToFirstItem, which acts only while isFirstLoad is set.
     */
    private fun updateMarkers(list: List<MyPharmacyClusterItem>) {

        if (::mMap.isInitialized) {
            updateRVList()
        }

        clearClusters()
        if (::pharmacyClusterManager.isInitialized) {
            pharmacyClusterManager.clearItems()
            pharmacyClusterManager.addItems(list)
            pharmacyClusterManager.cluster()
        }

        initAdvertisement()

        if (::mMap.isInitialized) {
            updateRVList()
        }
        mapLoad = true
        navigateToFirstItem(viewModel.rvList.value?.firstOrNull())
        updateMapViewportPadding()
    }

    private fun updatePharmacyToggleUi(selectedTab: Int) {
        // Exactly one button looks selected. Any index other than ALL_PHARMACY_TAB's styles the
        // duty button as selected.
        val isAllSelected = selectedTab == PharmacyTabType.ALL_PHARMACY_TAB.tabIndex
        val selectedBackground = R.drawable.pharmacy_toggle_selected_background
        val unselectedBackground = R.drawable.pharmacy_toggle_unselected_background
        val selectedTextColor = requireContext().getColor(R.color.white)
        val unselectedTextColor = requireContext().getColor(R.color.textDark)

        binding.allPharmaciesButton.setBackgroundResource(
            if (isAllSelected) selectedBackground else unselectedBackground
        )
        binding.dutyPharmaciesButton.setBackgroundResource(
            if (isAllSelected) unselectedBackground else selectedBackground
        )
        binding.allPharmaciesText.setTextColor(
            if (isAllSelected) selectedTextColor else unselectedTextColor
        )
        binding.dutyPharmaciesText.setTextColor(
            if (isAllSelected) unselectedTextColor else selectedTextColor
        )
        binding.allPharmaciesIcon.imageTintList = ColorStateList.valueOf(
            if (isAllSelected) selectedTextColor else unselectedTextColor
        )
        binding.dutyPharmaciesIcon.imageTintList = ColorStateList.valueOf(
            if (isAllSelected) unselectedTextColor else selectedTextColor
        )
    }

    private fun updateRVList() {
        // Without a map there are no bounds to filter by. The flag is still set so taps are not
        // blocked forever.
        if (::mMap.isInitialized.not()) {
            recyclerViewLoad = true
            return
        }

        val bounds = mMap.projection.visibleRegion.latLngBounds

        // Filters the raw items, not the drawn clusters, so cards include pharmacies whose pins
        // are merged into a cluster bubble.
        val clusteredVisibleItems = pharmacyClusterManager.algorithm.items.filter { item ->
            bounds.contains(item.position)
        }

        val advertisementVisibleItems = mutableListOf<MyPharmacyClusterItem>()

        advertisementClusterManagerList.forEach { advertisementClusterManager ->
            advertisementClusterManager.algorithm.items
                .filter { item ->
                    bounds.contains(item.position)
                }
                .let { items ->
                    advertisementVisibleItems.addAll(items)
                }
        }


        // Advertisement items are put ahead of regular ones before viewModel.shortList decides the
        // final order.
        val mergedVisibleItems = viewModel.shortList(advertisementVisibleItems + clusteredVisibleItems)

        setRecyclerViewAdapter(mergedVisibleItems)
        viewModel.setRvList(mergedVisibleItems)

        if (mergedVisibleItems.isNotEmpty()) {
            binding.showListButton.visibility = View.VISIBLE
            // The district label comes from the last card. A null district name falls back to the
            // built-in default label.
            viewModel.setSelectedDistrictName(
                mergedVisibleItems.lastOrNull()?.pharmacy?.districtName ?: "\u0130l\u00e7e Se\u00e7"
            )
        } else {
            binding.showListButton.visibility = View.INVISIBLE
        }

        Log.d("___", "visibleItems: ${mergedVisibleItems.size}")

        // The adapter was just replaced, so the current selection is scrolled into view and
        // highlighted again.
        gotoRvItem(selectedPharmacyClusterItem)
        selectedPharmacyClusterItem?.let {
            setSelectClusterItem(it)
        }

        recyclerViewLoad = true
    }

}
