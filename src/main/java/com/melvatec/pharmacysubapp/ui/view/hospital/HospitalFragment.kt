package com.melvatec.pharmacysubapp.ui.view.hospital

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory.newLatLng
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import com.google.android.gms.maps.CameraUpdateFactory.zoomBy
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import com.melvatec.pharmacysubapp.data.model.ViewType
import com.melvatec.pharmacysubapp.databinding.FragmentHospitalBinding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.ErrorBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationPermissionBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationPermissionErrorBottomSheet
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionBottomSheetV2
import com.melvatec.pharmacysubapp.ui.view.pharmacy.dialog.PermissionSystemErrorDialog
import com.melvatec.pharmacysubapp.utils.LocationPreferences
import com.melvatec.pharmacysubapp.utils.ad.PharmacySponsorConfig
import com.melvatec.pharmacysubapp.utils.constants.Resource
import com.melvatec.pharmacysubapp.utils.constants.ResourceStatus
import com.melvatec.pharmacysubapp.utils.extentions.PharmacyLogType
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
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the map and list screen and receives hospital picks from HospitalListBottomSheet through
 * HospitalListCallback. Most members assume onMapReady has run, because they dereference mMap and
 * hospitalClusterManager with !!.
 */
@AndroidEntryPoint
class HospitalFragment : Hilt_HospitalFragment(), OnMapReadyCallback, HospitalListBottomSheet.HospitalListCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws while it is
     * null, so code that can run after the view is gone (posted or deferred work) reads _binding
     * directly and returns early.
     */
    private var _binding: FragmentHospitalBinding? = null
    private val binding
        get() = _binding!!

    private val viewModel: HospitalViewModel by viewModels()

    /**
     * Holds the single device-position marker, which is replaced on each location update. Its tag
     * is a String, so the custom info window adapter returns null for it.
     */
    private var deviceLocationMarker: Marker? = null
    /**
     * Must be registered in onCreate, because the Activity Result API rejects registration after
     * the fragment has started.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var locationPermissionBottomSheet: LocationPermissionBottomSheet
    private var preferencesHelper: PreferencesHelper? = null
    private var permissionManager: PermissionManager? = null
    internal var networkManager: NetworkManager? = null
    /**
     * Stops the permission error sheet from being shown twice. The sheet's dismiss listener resets
     * it to false.
     */
    private var isShowPermissionErrorBottomSheet = false
    private var permissionErrorBottomSheet: LocationPermissionErrorBottomSheet? = null
    private var networkErrorBottomSheet: ErrorBottomSheet? = null
    private var locationSelectionBottomSheet: LocationSelectionBottomSheetV2? = null
    /**
     * The item whose marker currently has the enlarged "selected" icon. updateRVList re-applies
     * this selection after each rebuild.
     */
    private var selectedHospitalClusterItem: HospitalClusterItem? = null
    /**
     * Written at the start of every setSelectClusterItem call, so the old marker's icon can be
     * reset to the normal pin.
     */
    private var previousSelectedHospitalClusterItem: HospitalClusterItem? = null
    private var locationButtonClicked = false
    /**
     * Centre of the most recent location-based fetch. onMapIdle measures camera movement from this
     * point, and reloadHospitals reads the initial (0,0) value as "no fetch made yet".
     */
    private var apiRequestLocation: LatLng = LatLng(0.0, 0.0)
    /**
     * Time in milliseconds of the last accepted camera move. Because it starts at 0, the first
     * move always passes the throttle.
     */
    private var lastClusterTime: Long = 0
    /**
     * Set to true at the end of updateRVList. Together with mapLoad it must be true before marker,
     * cluster, list or "show list" taps do anything. A LOADING response clears both flags.
     */
    private var recyclerViewLoad = false
    /**
     * Set to true by updateMarkers once cluster items are in place. It is cleared while a request
     * is LOADING.
     */
    private var mapLoad = false
    private var hospitalListBottomSheet: HospitalListBottomSheet? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set by marker and cluster taps so that the camera move those taps cause does not start a
     * refetch in onMapIdle or a scroll-driven selection in the list listener. onMapIdle clears it
     * after it runs.
     */
    private var isMarkerClick = false
    /**
     * Stays false until the first network emission, a disconnect or an ERROR response. While it is
     * false, a reconnect does not trigger a refetch.
     */
    private var isInitMap = false
    /**
     * Allows the network error sheet to be shown once. showNetworkErrorBottomSheet sets it to
     * false, and a disconnect, an ERROR response or a retry tap sets it back to true.
     */
    private var isDisplayNetworkError = true
    private var markerManager: MarkerManager? = null
    /**
     * Set when hospitals arrive before the map is ready or while the fragment is not resumed.
     * onMapReady and onResume check it and render the current hospitalList.
     */
    var pendingHospitalRender = false
    var mMap: GoogleMap? = null
    var hospitalClusterManager: ClusterManager<HospitalClusterItem>? = null

    /**
     * Removes any previous device marker before adding the new one, so at most one device marker
     * exists at a time. A null icon leaves the default marker style in place.
     */
    private fun addOrUpdateDeviceLocationMarker(map: GoogleMap, lng: LatLng, icon: BitmapDescriptor?) {
        val markerOptions = MarkerOptions()
        markerOptions.position(lng)
        markerOptions.title("Konumum")
        markerOptions.visible(true)
        icon?.let { markerOptions.icon(it) }
        deviceLocationMarker?.remove()
        deviceLocationMarker = map.addMarker(markerOptions).apply { this?.tag = "deviceLocationMarker" }
    }

    /**
     * Calls cluster() after clearItems() so the map actually removes the marker and cluster icons
     * that are already drawn.
     */
    private fun clearClusters() {
        hospitalClusterManager?.apply {
            clearItems()
            cluster()
        }
    }

    /**
     * Does nothing unless system location is on and the permission is granted, so callers get no
     * callback and no feedback otherwise. It sets isAppActive to true so getHospitals in the
     * callback is not skipped. It clears the selection so updateRVList does not re-highlight an
     * item from an earlier result.
     */
    private fun getLastKnownLocation() {
        viewModel.isAppActive = true
        selectedHospitalClusterItem = null
        permissionManager!!.apply {
            if (isSystemLocationEnabled() && isLocationPermissionGranted()) getLastKnownLocation { location -> onLastKnownLocation(location) }
        }
    }

    /**
     * Takes over the map only when the stored district id is -1 (device-location mode). In that
     * case it drops the saved location, centres the camera at zoom 15, and fetches within radius
     * 13000 of the device. If a district is selected, only the device marker moves.
     */
    private fun onLastKnownLocation(location: Location?) {
        if (location != null) {
            if (preferencesHelper!!.getInt(
                    "selectedDistrictId",
                ) == -1
            ) {
                LocationPreferences.deleteSavedLocation(requireContext().applicationContext)
                with(LatLng(location.latitude, location.longitude)) {
                    viewModel.selectedLocation = this
                    apiRequestLocation = this
                    mMap!!.animateCamera(newLatLngZoom(this, 15f))
                    locationButtonClicked = false
                    // Uses the same 13000 radius as every location-based fetch in this fragment.
                    getHospitals(this, 13000)
                    updateRVList()
                }
            }
            // Runs for every non-null location, whether or not a district is selected, so the
            // device marker follows the user in both modes.
            with(
                addOrUpdateDeviceLocationMarker(
                    mMap!!,
                    LatLng(location.latitude, location.longitude),
                    MapHelper.bitmapFromVector(requireContext(), R.drawable.location),
                ),
            ) {}
        } else if (!isShowPermissionErrorBottomSheet) {
            isShowPermissionErrorBottomSheet = true
            permissionErrorBottomSheet!!.show(childFragmentManager, permissionErrorBottomSheet!!.tag)
        }
    }

    /**
     * Drops the request while isAppActive is false. onPause sets it to false, so fetches triggered
     * while paused are skipped instead of queued.
     */
    internal fun getHospitals(lng: LatLng, radius: Int) {
        if (viewModel.isAppActive) viewModel.getHospitalsByLocation(lng.latitude, lng.longitude, radius)
    }

    /**
     * Finds the item in rvList by equality. A null item, a null list or an item outside the
     * visible list (index -1) leaves the scroll position unchanged.
     */
    private fun gotoRvItem(item: HospitalClusterItem?) {
        with(viewModel.rvList.value?.indexOf(item)) {
            if (this != null && this >= 0) recyclerView!!.scrollToPosition(this)
        }
    }

    private fun hospitalClusterListeners() {
        hospitalClusterManager!!.apply {
            setOnClusterItemClickListener { onClusterItemClick(it) }
            setOnClusterClickListener { onClusterClick(it) }
        }
    }

    /**
     * Returns true even when the gates are closed, so the map never applies its default marker
     * behaviour. Centring and the info window are handled here through setSelectClusterItem.
     */
    private fun onClusterItemClick(item: HospitalClusterItem): Boolean {
        if (mapLoad && recyclerViewLoad) {
            isMarkerClick = true
            mMap!!.animateCamera(newLatLng(item.getPosition()))
            setSelectClusterItem(item)
        }
        return true
    }

    /**
     * Fits the camera to the bounds of all cluster members with 0 extra padding. The map's own
     * setPadding still keeps the members clear of the banner and the list. isMarkerClick stops the
     * resulting idle from refetching.
     */
    private fun onClusterClick(cluster: Cluster<HospitalClusterItem>): Boolean {
        if (mapLoad && recyclerViewLoad) {
            isMarkerClick = true
            val builder = LatLngBounds.builder()
            for (item in cluster.items) {
                builder.include(item.getPosition())
            }
            val bounds = builder.build()
            mMap!!.animateCamera(newLatLngBounds(bounds, 0))
            hospitalClusterManager!!.cluster()
            return true
        }
        return true
    }

    /**
     * Idle rebuilds the list and may refetch. Move only refreshes the list, throttled.
     */
    private fun listenMapEvents() {
        mMap!!.apply {
            setOnCameraIdleListener { onMapIdle() }
            setOnCameraMoveListener { onMapMoveThrottled() }
        }
    }

    /**
     * Runs after every camera animation or pan. The list is rebuilt first, so it matches the
     * bounds the camera settled on.
     */
    private fun onMapIdle() {
        updateRVList()
        viewModel.currentMapLocation = mMap!!.cameraPosition.target
        val distanceFromLastRequest = MapHelper.calculateDistance(
            apiRequestLocation.latitude,
            apiRequestLocation.longitude,
            viewModel.currentMapLocation.latitude,
            viewModel.currentMapLocation.longitude,
        )
        // Refetches only after a pan that was not caused by a tap moves the camera more than
        // viewModel.requestDistance from apiRequestLocation. For example, with requestDistance
        // 3000, a pan of 5000 fetches and moves apiRequestLocation to the camera target. A later
        // pan of 1000 from there does not fetch.
        if (!isMarkerClick && distanceFromLastRequest > viewModel.requestDistance) {
            apiRequestLocation = viewModel.currentMapLocation
            getHospitals(mMap!!.cameraPosition.target, 13000)
        }
        hospitalClusterManager!!.cluster()
        isMarkerClick = false
    }

    // Handles camera moves at most once every 250 ms
    private fun onMapMoveThrottled() {
        val now = System.currentTimeMillis()
        // Moves at 0, 100 and 260 ms after the last accepted one: the first passes, the 100 ms
        // move is dropped, and the 260 ms move passes and resets the window.
        if (now - lastClusterTime >= 250L) {
            lastClusterTime = now
            with(CoroutineScope(Dispatchers.Main)) {
                launch {
                    updateRVList()
                }
            }
        }
    }

    /**
     * Works only while viewModel.isFirstLoad is true, then clears it. As a result, only the first
     * successful render jumps to and selects the first listed hospital. A null item leaves
     * isFirstLoad set.
     */
    private fun navigateToFirstItem(selectedHospitalClusterItem: HospitalClusterItem? = null) {
        if (selectedHospitalClusterItem != null) {
            if (viewModel.isFirstLoad) {
                mMap!!.animateCamera(newLatLngZoom(selectedHospitalClusterItem.getPosition(), 17.199999f))
                setSelectClusterItem(selectedHospitalClusterItem)
                with(lifecycleScope) {
                    launch {
                        // The extra 0.1 zoom a second later causes another camera idle, so
                        // onMapIdle rebuilds the list and reclusters after the first animation has
                        // ended.
                        delay(1000)
                        mMap!!.animateCamera(zoomBy(0.1f))
                    }
                }
                this.selectedHospitalClusterItem = selectedHospitalClusterItem
                viewModel.isFirstLoad = false
            }
        }
    }

    /**
     * Creates the preference, permission and network helpers before any view exists. Every later
     * !! access to them relies on this running first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesHelper = PreferencesHelper(Objects.requireNonNull(requireContext()))
        locationPermissionBottomSheet = LocationPermissionBottomSheet(
            showSelectionBottomSheetButtonClick = { onCreateLocationSelectionCheck() },
            allowPermissionButtonClick = { onCreateAllowPermission() },
        )
        // The same launcher serves every location permission request the PermissionManager makes.
        permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { permissions -> onPermissionResult(permissions) }

        permissionManager = PermissionManager(requireContext(), permissionLauncher)
        networkManager = NetworkManager(Objects.requireNonNull(requireContext()))
    }

    /**
     * Swaps the permission sheet for the district picker, unless the picker is already showing.
     */
    private fun onCreateLocationSelectionCheck() {
        if (!locationSelectionBottomSheet!!.isAdded) {
            locationPermissionBottomSheet.dismiss()
            showLocationSelectionBottomSheet()
        }
    }

    private fun onCreateAllowPermission() {
        locationPermissionBottomSheet.dismiss()
        permissionManager!!.requestLocationPermission()
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // A denial and the third outcome both lead to the same settings dialog.
        permissionManager!!.handlePermissionResult(permissions, { onLocationPermissionGranted() }, { showLocationPermissionDeniedDialog() }, { showLocationPermissionDeniedDialog() })
    }

    /**
     * Resets the district id to -1 so onLastKnownLocation treats this as device-location mode and
     * recentres the map.
     */
    private fun onLocationPermissionGranted() {
        binding.locationPermissionCard.visibility = View.GONE
        preferencesHelper!!.saveInt("selectedDistrictId", -1)
        getLastKnownLocation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHospitalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. MarkerManager must exist before setupCluster uses it. The cluster manager
     * must exist before setupInfoWindow attaches to its marker collection. Listeners and location
     * updates come before the first fetch so its result is handled.
     */
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        updateMapViewportPadding()
        markerManager = MarkerManager(map)
        setupCluster()
        setupInfoWindow()
        listenMapEvents()
        setupMapInteractions()
        startLocationUpdates()
        // A disabled system location takes priority: only its card is shown, and the permission
        // card appears only when location is on but not permitted.
        if (permissionManager!!.isLocationPermissionGranted() && permissionManager!!.isSystemLocationEnabled()) {
            binding.locationPermissionCard.hide()
            binding.locationSystemPermissionCard.hide()
        } else {
            if (!permissionManager!!.isSystemLocationEnabled()) {
                binding.locationSystemPermissionCard.show()
            } else {
                if (!permissionManager!!.isLocationPermissionGranted()) binding.locationPermissionCard.show()
            }
        }
        // A saved pair is (latitude, longitude).
        val locationPair = LocationPreferences.getLocation(requireContext().applicationContext)
        if (locationPair != null) {
            val lat = locationPair.first
            val lng = locationPair.second
            val latLng = LatLng(lat, lng)
            viewModel.selectedLocation = latLng
            apiRequestLocation = latLng
            mMap!!.animateCamera(newLatLngZoom(latLng, 13.6f))
            val districtId = preferencesHelper!!.getInt("selectedDistrictId")
            // A positive id means a district was picked, so hospitals are loaded by district.
            // Otherwise the saved point is searched within radius 13000.
            if (districtId > 0) {
                viewModel.getHospitalsByDistrict(districtId, lat, lng)
            } else {
                getHospitals(latLng, 13000)
            }
        } else {
            // With no saved location, it falls back to the device location and updates the
            // permission and system-location cards.
            getLastKnownLocation()
            locationButtonClicked = true
            updateLocationErrorView()
        }
        // Replays a hospital list that arrived before the map was ready.
        if (pendingHospitalRender) {
            renderHospitalsWhenReady(viewModel.hospitalList.value.orEmpty())
        }
    }

    /**
     * Runs once the map is ready and the tab resumed (a hidden tab never is); onPause stops the
     * updates.
     */
    private fun startLocationUpdates() {
        if (mMap == null || !isResumed) return
        // Builds the device icon once and reuses it for every update. Updates are requested only
        // when the permission is granted.
        with(MapHelper.bitmapFromVector(requireContext(), R.drawable.location)) {
            if (permissionManager!!.isLocationPermissionGranted()) {
                permissionManager!!.getLocationEverySeconds(10) { location ->
                    onMapReadyLocationUpdate(this, location)
                }
            }
        }
    }

    /**
     * A null location leaves the existing device marker where it is.
     */
    private fun onMapReadyLocationUpdate(icon: BitmapDescriptor?, location: Location?) {
        if (location != null) addOrUpdateDeviceLocationMarker(mMap!!, LatLng(location.latitude, location.longitude), icon)
    }

    /**
     * The map's click listener is the MarkerManager, which passes clicks to the cluster manager's
     * collections, so the cluster listeners below receive taps.
     */
    private fun setupCluster() {
        hospitalClusterManager = ClusterManager(requireContext(), mMap!!, markerManager!!)
        hospitalClusterManager!!.renderer = HospitalClusterRenderer(requireContext(), mMap!!, hospitalClusterManager!!)

        mMap!!.setOnMarkerClickListener(markerManager!!)
        hospitalClusterListeners()
    }

    /**
     * Expects hospital markers to be tagged with their HospitalClusterItem, as
     * setSelectClusterItem does. Any other marker gets null here, which leaves the default info
     * window.
     */
    private fun setupInfoWindow() {
        val adapter = object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                val item = marker.tag as? HospitalClusterItem ?: return null
                val popup = LayoutInflater.from(requireContext()).inflate(R.layout.hospital_info_window, null, false)
                val popupCard = popup.findViewById<View>(R.id.hospitalInfoContainer)
                val params = popupCard.layoutParams
                // Makes the card the full screen width minus 30dp.
                params.width = resources.displayMetrics.widthPixels - popup.dpToPx(30)
                popupCard.setLayoutParams(params)

                // Collapses runs of whitespace, so "  City   Hospital\n" is shown as "City
                // Hospital". A null name is shown as an empty title.
                popup.findViewById<TextView>(R.id.hospitalInfoTitle).text = item.hospital?.name.orEmpty().trim().replace("\\s+".toRegex(), " ")
                popup.findViewById<TextView>(R.id.hospitalInfoDistrict).apply {
                    text = item.getSnippet().orEmpty()
                    // Hides the district line when the snippet is null or blank, so no empty row
                    // is left.
                    visibility = if (item.getSnippet().isNullOrBlank()) View.GONE else View.VISIBLE
                }

                return popup
            }

            override fun getInfoContents(marker: Marker): View? = null
        }

        // Set on both the cluster collection and the map, so the adapter applies to markers from
        // either source.
        hospitalClusterManager!!.markerCollection.setInfoWindowAdapter(adapter)
        mMap!!.setInfoWindowAdapter(adapter)
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setupMapInteractions() {
        binding.getLocationButton.setOnClickListener { view: View -> onLocationButtonClick(view) }
    }

    /**
     * System location off opens the permission error sheet, once. Location on and permission
     * granted switches to device mode and fetches. Location on without permission opens the
     * permission explanation sheet.
     */
    private fun onLocationButtonClick(view: View) {
        locationButtonClicked = true
        if (!permissionManager!!.isSystemLocationEnabled()) {
            if (!isShowPermissionErrorBottomSheet) {
                isShowPermissionErrorBottomSheet = true
                permissionErrorBottomSheet!!.show(childFragmentManager, permissionErrorBottomSheet!!.tag)
            }
        } else if (permissionManager!!.isSystemLocationEnabled() && permissionManager!!.isLocationPermissionGranted()) {
            preferencesHelper!!.saveInt("selectedDistrictId", -1)
            getLastKnownLocation()
        } else if (!permissionManager!!.isLocationPermissionGranted() && permissionManager!!.isSystemLocationEnabled()) {
            showLocationPermissionBottomSheet()
        } else if (!permissionManager!!.isSystemLocationEnabled()) {
            this.showLocationPermissionDeniedDialog()
        }
    }

    /**
     * Horizontal list with snapping. When a scroll the user made stops, the first visible item
     * becomes the selection and the camera zooms to it at 17.3.
     */
    private fun setupRecyclerView() {
        recyclerView = binding.hospitalRecyclerView
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView!!.setLayoutManager(layoutManager)

        CustomSnapHelper().attachToRecyclerView(recyclerView!!)
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerV: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerV, newState)
                // isMarkerClick skips this while a marker tap is scrolling the list, so the tapped
                // item stays selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isMarkerClick) {
                    val position = layoutManager!!.findFirstVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        // getOrNull guards against rvList changing between the scroll and this
                        // callback.
                        val item = viewModel.rvList.value
                            ?.getOrNull(position)
                        if (item != null) {
                            setSelectClusterItem(item)
                            mMap!!.animateCamera(
                                newLatLngZoom(
                                    item.getPosition(),
                                    17.3f,
                                ),
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the banner only when the config's view type is SHOW and the image URL is not blank.
     * The configured height is applied in dp. The banner is clickable only when a target URL
     * exists.
     */
    private fun setupSponsor() {
        val sponsor = PharmacySponsorConfig.hospitalSponsorInfo
        val imageUrl = sponsor?.bannerStandart?.imageUrl
        val targetUrl = sponsor?.webPageUrl

        if (sponsor?.viewTypeValue == ViewType.SHOW && !imageUrl.isNullOrBlank()) {
            sponsor?.bannerStandart?.height?.let { height ->
                binding.sponsorImage.run {
                    layoutParams = this.layoutParams.apply {
                        this.height = this@run.dpToPx(height.toInt())
                    }
                }
            }
            binding.adLayout.show()
            binding.sponsorImage.loadFromUrl(imageUrl)
            binding.sponsorImage.setOnClickListener(
                if (targetUrl.isNullOrBlank()) {
                    null
                } else {
                    View.OnClickListener { openSponsorWebPage(targetUrl) }
                },
            )
            // The banner's bottom edge sets the map's top padding, so padding is recomputed in
            // both branches.
            updateMapViewportPadding()
        } else {
            binding.adLayout.gone()
            binding.sponsorImage.setOnClickListener(null)
            updateMapViewportPadding()
        }
    }

    private fun openSponsorWebPage(url: String) {
        // Opens the sponsor URL in whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun setupUIInteractions() {
        binding.closeMap.setOnClickListener { onCloseMapClicked() }
        binding.showListButton.setOnClickListener { view: View -> onShowListClicked(view) }
        binding.closeButton.setOnClickListener { view: View -> onCloseClicked(view) }
        binding.systemCloseButton.setOnClickListener { view: View -> onSystemCloseClicked(binding, view) }
        binding.locationChangeLayout.setOnClickListener { view: View -> onLocationChangeClicked(view) }
        binding.permissionButton.setOnClickListener { view: View -> onPermissionButtonClicked(binding, view) }
        binding.systemPermissionButton.setOnClickListener { view: View -> onSystemPermissionSettingsClick(binding, view) }

        // Back finishes the hosting activity instead of popping the fragment. The callback is tied
        // to the view lifecycle, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            },
        )
    }

    private fun onCloseMapClicked() {
        requireActivity().finish()
    }

    /**
     * Builds a new list sheet each time, passing the view model, this fragment as the pick
     * callback, and the current search centre.
     */
    private fun onShowListClicked(view: View) {
        if (mapLoad && recyclerViewLoad) {
            hospitalListBottomSheet = HospitalListBottomSheet(viewModel, this, viewModel.selectedLocation)
            if (hospitalListBottomSheet!!.isAdded) hospitalListBottomSheet!!.dismiss()
            hospitalListBottomSheet!!.show(childFragmentManager, hospitalListBottomSheet!!.tag)
        }
    }

    /**
     * Hiding a card changes how much of the map is covered, so padding is recomputed.
     */
    private fun onSystemCloseClicked(binding: FragmentHospitalBinding, view: View) {
        binding.locationSystemPermissionCard.visibility = View.GONE
        updateMapViewportPadding()
    }

    private fun onCloseClicked(view: View) {
        binding.locationPermissionCard.visibility = View.GONE
        updateMapViewportPadding()
    }

    private fun onLocationChangeClicked(view: View) {
        showLocationSelectionBottomSheet()
    }

    /**
     * Does nothing while system location is off. In that case the system-location card handles the
     * problem.
     */
    private fun onPermissionButtonClicked(binding: FragmentHospitalBinding, view: View) {
        if (permissionManager!!.isSystemLocationEnabled()) {
            binding.locationPermissionCard.visibility = View.GONE
            showLocationPermissionBottomSheet()
        }
    }

    private fun onSystemPermissionSettingsClick(binding: FragmentHospitalBinding, view: View) {
        binding.locationSystemPermissionCard.visibility = View.GONE
        permissionManager!!.redirectToSystemLocationSettings()
    }

    private fun showLocationPermissionBottomSheet() {
        if (!locationPermissionBottomSheet.isAdded) locationPermissionBottomSheet.show(childFragmentManager, locationPermissionBottomSheet.tag)
    }

    /**
     * Cancel falls back to manual district selection. Settings opens the app's settings page.
     */
    private fun showLocationPermissionDeniedDialog() {
        PermissionSystemErrorDialog(
            requireContext(),
            permissionManager!!,
        ) {
        }.setOnCancelListener { showLocationSelectionBottomSheet() }
            .setOnSettingsClickListener { permissionManager!!.redirectToAppSettings() }
            .show()
    }

    /**
     * Shows the picker only when the network value is true. False shows the network sheet instead.
     * A null value (no emission yet) does nothing.
     */
    private fun showLocationSelectionBottomSheet() {
        if (!locationSelectionBottomSheet!!.isAdded && networkManager!!.value == true) {
            locationSelectionBottomSheet!!.show(childFragmentManager, locationSelectionBottomSheet!!.tag)
        } else if (networkManager!!.value == false) {
            showNetworkErrorBottomSheet()
        }
    }

    /**
     * Shows the sheet at most once per isDisplayNetworkError cycle, so repeated failures do not
     * stack sheets.
     */
    fun showNetworkErrorBottomSheet() {
        if (!networkErrorBottomSheet!!.isAdded && isDisplayNetworkError) {
            networkErrorBottomSheet!!.show(childFragmentManager, networkErrorBottomSheet!!.tag)
            isDisplayNetworkError = false
        }
    }

    /**
     * Shows at most one card, with system location taking priority. When permission is missing it
     * also tries getLastKnownLocation, which returns without a callback because the permission
     * check fails.
     */
    private fun updateLocationErrorView() {
        if (!permissionManager!!.isSystemLocationEnabled()) {
            binding.locationSystemPermissionCard.visibility = View.VISIBLE
            binding.locationPermissionCard.visibility = View.GONE
        } else if (!permissionManager!!.isLocationPermissionGranted()) {
            binding.locationPermissionCard.visibility = View.VISIBLE
            binding.locationSystemPermissionCard.visibility = View.GONE
            getLastKnownLocation()
        } else {
            binding.locationPermissionCard.visibility = View.GONE
            binding.locationSystemPermissionCard.visibility = View.GONE
        }
        updateMapViewportPadding()
    }

    /**
     * Marks the fragment active, restarts location updates, and either reloads when no hospitals
     * are held or replays a deferred render.
     */
    override fun onResume() {
        super.onResume()
        logScreen(PharmacyLogType.HOSPITAL.type)
        viewModel.isAppActive = true
        startLocationUpdates()
        val hospitals = viewModel.hospitalList.value.orEmpty()
        if (hospitals.isEmpty()) {
            // Posting waits until the current layout pass is done, which gives onMapReady the
            // chance to run first.
            binding.root.post { onResumeReload() }
        } else if (pendingHospitalRender) {
            renderHospitalsWhenReady(hospitals)
        }
    }

    /**
     * The posted reload can run after the view is destroyed or the fragment is paused, so both are
     * checked.
     */
    private fun onResumeReload() {
        if (_binding == null || !isResumed) return
        reloadHospitals()
    }

    /**
     * Order of preference: a picked district with a saved point loads by district, a saved point
     * alone loads by radius, no fetch yet means the device location, and otherwise the last fetch
     * centre is searched again. For example, districtId -1 with no saved point and
     * apiRequestLocation (0,0) goes to getLastKnownLocation.
     */
    private fun reloadHospitals() {
        if (mMap == null) return

        val locationPair = LocationPreferences.getLocation(requireContext().applicationContext)
        val districtId = preferencesHelper!!.getInt("selectedDistrictId")

        when {
            districtId > 0 && locationPair != null -> {
                viewModel.getHospitalsByDistrict(districtId, locationPair.first, locationPair.second)
            }
            locationPair != null -> {
                getHospitals(LatLng(locationPair.first, locationPair.second), 13000)
            }
            apiRequestLocation.latitude == 0.0 && apiRequestLocation.longitude == 0.0 -> {
                getLastKnownLocation()
            }
            else -> {
                getHospitals(apiRequestLocation, 13000)
            }
        }
    }

    /**
     * isAppActive false makes getHospitals drop requests until onResume. Location updates stop
     * here and restart in onResume through startLocationUpdates.
     */
    override fun onPause() {
        super.onPause()
        viewModel.isAppActive = false
        permissionManager!!.removeLocationUpdates()
    }

    override fun onDestroy() {
        permissionManager!!.removeLocationUpdates()
        super.onDestroy()
    }

    /**
     * Every size change of the map, the list or the banner recomputes the map padding. Bottom
     * sheets are created first because the network observer and the map callbacks dereference them
     * with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapViewportPadding()
        }
        binding.hospitalRecyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapViewportPadding()
        }
        binding.adLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapViewportPadding()
        }
        setupBottomSheets()
        setupRecyclerView()
        setupUIInteractions()
        setupSponsor()
        // onMapReady runs later, asynchronously, so the observers below can deliver values before
        // the map exists. This is why renderHospitalsWhenReady can defer.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        networkManager!!.observe(viewLifecycleOwner) { isConnected ->
            onViewCreatedNetworkState(isConnected)
        }
        // The district name comes from district picks and from the last item in each rebuilt list.
        viewModel.selectedDistrictName.observe(viewLifecycleOwner) { name -> binding.textviewSelectedDistrictName.text = name }
        viewModel.hospitalList.observe(viewLifecycleOwner) { hospitals ->
            renderHospitalsWhenReady(hospitals)
        }
        // Reflects request state for both district and location fetches.
        viewModel.hospitalResponse.observe(viewLifecycleOwner) { resource ->
            renderDistrictResource(resource)
        }
    }

    /**
     * The first connected emission only sets isInitMap, because onMapReady already starts the
     * first fetch, unless a disconnect or failed fetch set it earlier. Later reconnects refetch
     * around the camera target.
     */
    private fun onViewCreatedNetworkState(isConnected: Boolean) {
        if (isConnected) {
            // Closes the error sheet and the banner strip, then reloads the sponsor, which the
            // config may now provide.
            if (networkErrorBottomSheet!!.isAdded) networkErrorBottomSheet!!.dismiss()
            if (isInitMap && viewModel.isAppActive) mMap?.let { getHospitals(it.cameraPosition.target, 13000) }
            isInitMap = true
            binding.networkErrorLayout.visibility = View.GONE
            setupSponsor()
            updateMapViewportPadding()
        } else {
            // Arms both a refetch on the next reconnect and the error sheet.
            isInitMap = true
            isDisplayNetworkError = true
            binding.networkErrorLayout.visibility = View.VISIBLE
            showNetworkErrorBottomSheet()
            updateMapViewportPadding()
        }
    }

    /**
     * LOADING locks map gestures and clears the load flags, so taps are ignored until
     * updateMarkers and updateRVList set them again. ERROR unlocks the map and shows the network
     * error sheet.
     */
    private fun renderDistrictResource(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                mMap?.let { MapHelper.disableMapGestures(it) }
                recyclerViewLoad = false
                mapLoad = false
                binding.textviewSelectedDistrictName.visibility = View.INVISIBLE
                binding.districtProgressBar.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCESS -> {
                binding.textviewSelectedDistrictName.visibility = View.VISIBLE
                binding.districtProgressBar.visibility = View.GONE
                mMap?.let { MapHelper.enableMapGestures(it) }
            }
            ResourceStatus.ERROR -> {
                binding.textviewSelectedDistrictName.visibility = View.VISIBLE
                binding.districtProgressBar.visibility = View.GONE
                mMap?.let { MapHelper.enableMapGestures(it) }
                isInitMap = true
                isDisplayNetworkError = true
                showNetworkErrorBottomSheet()
            }
        }
    }

    /**
     * Defers when the fragment is not resumed or when the map or cluster manager is missing. The
     * flag makes onMapReady or onResume render later.
     */
    private fun renderHospitalsWhenReady(hospitalList: List<HospitalClusterItem>) {
        val canRender = isResumed && mMap != null && hospitalClusterManager != null

        if (!canRender) {
            pendingHospitalRender = true
            return
        }

        // Waits for the next pre-draw, so the projection used by updateRVList matches the laid-out
        // map size.
        binding.mapLayout.doOnPreDraw {
            setRecyclerViewAdapter(hospitalList)
            updateMarkers(hospitalList)
        }
    }

    /**
     * The adapter gets the search centre and reports taps back through onHospitalItemSelected.
     */
    private fun setRecyclerViewAdapter(hospitalList: List<HospitalClusterItem>) {
        recyclerView!!.setAdapter(HospitalAdapter(hospitalList, { item ->
            onHospitalItemSelected(item)
        }, viewModel.selectedLocation))
    }

    /**
     * Finds markers by comparing their tag to the item. An item that is currently inside a cluster
     * has no marker, so no icon changes. Example: with A selected, selecting B resets A's pin and
     * enlarges B's. Selecting A again while A is selected skips the reset and re-applies A's
     * enlarged icon.
     */
    private fun setSelectClusterItem(selectedItem: HospitalClusterItem?) {
        previousSelectedHospitalClusterItem = selectedHospitalClusterItem
        if (selectedHospitalClusterItem != null &&
            previousSelectedHospitalClusterItem != selectedItem
        ) {
            hospitalClusterManager!!.markerCollection.markers
                .firstOrNull { it.getTag() == previousSelectedHospitalClusterItem }
                .also {
                    it?.setIcon(
                        MapHelper.bitmapFromVector(
                            requireContext(),
                            R.drawable.e_pin_hospital,
                        ),
                    )
                }
        }

        with(lifecycleScope) {
            // The coroutine runs after the synchronous assignment at the end of the method. The
            // 500 ms delay gives the camera animation time before the info window opens.
            launch {
                val selectedMarker = hospitalClusterManager!!.markerCollection.markers
                    .firstOrNull { it.getTag() == selectedItem }
                selectedMarker?.setIcon(
                    MapHelper.bitmapFromVector(
                        requireContext(),
                        R.drawable.e_pin_hospital_selected,
                        38.0,
                        47.5,
                    ),
                )
                delay(500)
                if (selectedMarker != null && !selectedMarker.isInfoWindowShown) selectedMarker.showInfoWindow()
            }
        }
        // Updated right away, so a second call made before the coroutine runs already sees this
        // item as the previous selection.
        this.selectedHospitalClusterItem = selectedItem
    }

    /**
     * Reached from list item taps and from HospitalListBottomSheet picks. Ignored while a load is
     * in progress.
     */
    override fun onHospitalItemSelected(item: HospitalClusterItem) {
        if (mapLoad && recyclerViewLoad) {
            mMap!!.animateCamera(
                newLatLngZoom(
                    item.getPosition(),
                    17.3f,
                ),
            )
            setSelectClusterItem(item)
        }
    }

    /**
     * Builds the three sheets once per view. Other methods show and dismiss these same instances.
     */
    private fun setupBottomSheets() {
        permissionErrorBottomSheet = LocationPermissionErrorBottomSheet(
            showSelectionBottomSheetButtonClick = { onShowSelectionClicked() },
            goToSettingsButtonClick = { onGoToSettingsClicked() },
            dismissListener = { onPermissionErrorClosed() },
        )

        // Retry re-arms the sheet and reloads. Dismiss only recomputes padding.
        networkErrorBottomSheet = ErrorBottomSheet("İnternet Bağlantısı Yok", "İnternete bağlı değilsiniz. Bağlantınızı kontrol edin.", "Tekrar dene", buttonClick = {
            onNetworkRetryClicked()
        }, dismissListener = {
            onNetworkErrorDismissed()
        })

        // Picking a district loads by district. Both other actions return to device-location mode.
        locationSelectionBottomSheet = LocationSelectionBottomSheetV2(
            onclickDistrict = { district -> onDistrictSelected(district) },
            accessLocation = { onLocationDeniedAction() },
            onLocationSelected = { onPermissionDeniedDialogRequested() },
        )
    }

    /**
     * Replaces the permission error sheet with the district picker, unless the picker is already
     * showing.
     */
    private fun onShowSelectionClicked() {
        if (!locationSelectionBottomSheet!!.isAdded) {
            if (isShowPermissionErrorBottomSheet) permissionErrorBottomSheet!!.dismiss()
            showLocationSelectionBottomSheet()
        }
    }

    /**
     * Sends the user to whichever setting is blocking location: the system switch first, then the
     * app permission.
     */
    private fun onGoToSettingsClicked() {
        if (!permissionManager!!.isSystemLocationEnabled()) {
            permissionManager!!.redirectToSystemLocationSettings()
        } else if (!permissionManager!!.isLocationPermissionGranted()) {
            permissionManager!!.redirectToAppSettings()
        }
    }

    /**
     * Re-allows the permission error sheet.
     */
    private fun onPermissionErrorClosed() {
        isShowPermissionErrorBottomSheet = false
        updateMapViewportPadding()
    }

    private fun onNetworkRetryClicked() {
        // Re-arms the error sheet before reloading, so a still-failing network shows it again.
        isDisplayNetworkError = true
        networkErrorBottomSheet!!.dismiss()
        lifecycleScope.launch(Dispatchers.Main) {
            reloadHospitals()
        }
    }

    private fun onNetworkErrorDismissed() {
        networkErrorBottomSheet!!.dismiss()
        updateMapViewportPadding()
    }

    /**
     * Saves the district's coordinates so onMapReady and reloadHospitals start from them later. It
     * clears the selection, zooms to 13.6, and loads hospitals by district id.
     */
    private fun onDistrictSelected(district: DistrictEntity) {
        selectedHospitalClusterItem = null
        val latLng = LatLng(district.latitude, district.longitude)
        viewModel.selectedLocation = latLng
        viewModel.setSelectedDistrictName(district.districtName)
        apiRequestLocation = latLng
        LocationPreferences.saveLocation(requireContext(), district.latitude, district.longitude)
        mMap!!.animateCamera(newLatLngZoom(latLng, 13.6f))
        viewModel.getHospitalsByDistrict(district.id, district.latitude, district.longitude)
    }

    private fun onLocationDeniedAction() {
        preferencesHelper!!.saveInt("selectedDistrictId", -1)
        getLastKnownLocation()
    }

    private fun onPermissionDeniedDialogRequested() {
        preferencesHelper!!.saveInt("selectedDistrictId", -1)
        getLastKnownLocation()
    }

    /**
     * Rebuilds the cluster contents from the new list. The second updateRVList builds the visible
     * list from these items, and mapLoad is then set so interactions are allowed again. On the
     * first load only, the first visible item is selected.
     */
    fun updateMarkers(hospitals: List<HospitalClusterItem>) {
        mMap?.let { updateRVList() }
        clearClusters()
        hospitalClusterManager?.apply {
            clearItems()
            addItems(hospitals)
            cluster()
        }
        mMap?.let { updateRVList() }
        mapLoad = true
        navigateToFirstItem(viewModel.rvList.value?.firstOrNull())
        updateMapViewportPadding()
    }

    /**
     * Runs after the current layout pass, so the banner and list positions it reads are final.
     * Skipped before the map exists or after the view is gone.
     */
    private fun updateMapViewportPadding() {
        val currentBinding = _binding ?: return
        if (mMap == null) return

        currentBinding.mapLayout.post {
            applyMapViewportPadding()
        }
    }

    /**
     * For example, at density 3 (8dp = 24px), a banner bottom of 150px gives a top of 174px,
     * raised to the 72dp minimum of 216px. A map 2000px tall with the list top at 1500px gives a
     * bottom of 500 + 36 = 536px, raised to the 180dp minimum of 540px.
     */
    private fun applyMapViewportPadding() {
        val currentBinding = _binding ?: return
        val map = mMap ?: return

        val horizontalPadding = currentBinding.root.dpToPx(8)
        val adBottomPadding = (currentBinding.adLayout.bottom + horizontalPadding)
            .coerceAtLeast(currentBinding.root.dpToPx(72))
        val recyclerTop = currentBinding.hospitalRecyclerView.top
        // A list top of 0 means it is not laid out yet, so the 180dp minimum is used.
        val bottomPadding = if (recyclerTop > 0) {
            currentBinding.mapLayout.height - recyclerTop + currentBinding.root.dpToPx(12)
        } else {
            currentBinding.root.dpToPx(180)
        }

        map.setPadding(
            currentBinding.root.dpToPx(8),
            adBottomPadding,
            currentBinding.root.dpToPx(8),
            bottomPadding.coerceAtLeast(currentBinding.root.dpToPx(180)),
        )
    }

    /**
     * Filters all clustered items to the current visible bounds, then sorts them with
     * viewModel.sortByDistance. The sorted list feeds both the adapter and rvList.
     */
    private fun updateRVList() {
        val map = mMap
        val manager = hospitalClusterManager
        // Still marks the list as loaded, so taps are not blocked for good when the map or cluster
        // manager is not ready yet.
        if (map == null || manager == null) {
            recyclerViewLoad = true
            return
        }

        val visibleRegion = map.projection.visibleRegion.latLngBounds
        // Reads every clustered item from the algorithm, not just the drawn markers, so hospitals
        // hidden inside clusters still appear in the list.
        val visibleList = manager.algorithm.items.filter {
            visibleRegion.contains(it.getPosition())
        }
        val shortList = viewModel.sortByDistance(visibleList)
        setRecyclerViewAdapter(shortList)
        viewModel.setRvList(shortList)

        if (shortList.isNotEmpty()) {
            binding.showListButton.visibility = View.VISIBLE
            // The district label takes the name of the last item in the sorted list.
            shortList.lastOrNull()?.hospital?.districtName?.let { viewModel.setSelectedDistrictName(it) }
        } else {
            binding.showListButton.visibility = View.INVISIBLE
        }
        // Scrolls to the selection and re-applies its highlight, so the selected marker stays
        // highlighted after a rebuild, provided it is still in view.
        gotoRvItem(selectedHospitalClusterItem)
        if (selectedHospitalClusterItem != null) setSelectClusterItem(selectedHospitalClusterItem)
        recyclerViewLoad = true
    }

    /**
     * After this, only code that checks _binding may touch views. Map, list and manager fields
     * outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
