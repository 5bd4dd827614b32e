/*
 * Shows nearby mosques as clustered markers on a Google map, with a horizontal snapping card list
 * that stays in sync with the map. When the map is ready, the fragment sets up clustering, asks
 * for the device location and fetches mosques around the selected city or a fixed fallback point.
 * Each successful result from the view model's mosquesModel rebuilds both the list and the cluster
 * items from viewModel.mosquesCluster. Tapping a marker scrolls the list and highlights the pin,
 * and letting the list settle on a card moves the camera to that mosque. mMap and clusterManager
 * are lateinit and set only in onMapReady, so any code that reaches them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentNearestMosquesBinding
import com.lorlemex.norlavik.namazmodule.model.KibleClusterItem
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.getSelectedCity
import com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.collections.MarkerManager

/**
 * Implements the bottom sheet's callback so a pick from the full list sheet goes through the same
 * onMosqueItemSelected path as a list swipe.
 */
class NearestMosquesFragment : BaseFragment(), OnMapReadyCallback, MosqueListBottomSheet.MosqueListCallback {
    private val viewModel: MosquesViewModel by viewModels()
    private lateinit var mosqueAdapter: MosqueAdapter
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var currentLocationMarker: Marker? = null
    private var selectedMarker: Marker? = null
    private var markerMosqueIcon: BitmapDescriptor? = null
    private var selectedMarkerMosquesIcon: BitmapDescriptor? = null
    private lateinit var locationManager: LocationManager
    /**
     * Request code passed to requestPermissions for the fine location request.
     */
    private val locationPermissionCode = 2
    /**
     * Needed because shouldShowRequestPermissionRationale is also false before the first request,
     * so on its own it cannot tell "never asked" apart from "denied with don't ask again".
     */
    private var locationPermissionRequested = false
    /**
     * Updated to the device fix in getLocation and passed as the map location to the adapter and
     * the list sheet. onMapReady uses a local of the same name, so it never changes this field.
     */
    private var selectedLocation: LatLng = LatLng(41.015137, 28.979530)
    /**
     * Centre of the most recent fetch, which the camera idle listener measures against. It is
     * assigned in onMapReady before that method returns, so it is already set when the idle
     * listener first reads it.
     */
    private lateinit var apiRequestLocation: LatLng
    private lateinit var currentLocation: LatLng
    /**
     * Set by a cluster item tap so the camera move that follows the tap does not trigger a
     * refetch; it is cleared on the next camera idle.
     */
    private var isMarkerClick: Boolean = false
    /**
     * Holds the last highlighted item so its marker can be put back to the normal pin when another
     * item is selected.
     */
    private var selectedMosqueClusterItem: KibleClusterItem? = null
    private var markers: List<Marker> = ArrayList()
    private lateinit var clusterManager: ClusterManager<KibleClusterItem>
    private lateinit var binding: FragmentNearestMosquesBinding
    private lateinit var mMap: GoogleMap
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Does nothing until setupCluster has run. After removing all items it installs a new renderer
     * instance before reclustering.
     */
    private fun clearClusters() {
        if (this::clusterManager.isInitialized) {
            clusterManager.clearItems()
            clusterManager.setRenderer(KibleClusterRenderer(requireContext(), mMap, clusterManager) as ClusterRenderer<KibleClusterItem>)
            clusterManager.cluster()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNearestMosquesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives asynchronously in onMapReady, which is where mMap is assigned.
        mapFragment.getMapAsync(this)

        binding.getLocationButton.setOnClickListener {
            getLocation()
        }
        setupRecyclerView()
        markerMosqueIcon = KibleMapHelper.bitmapFromVector(
            requireContext(),
            com.lorlemex.norlavik.namazmodule.R.drawable.ic_pin_map
        )
        selectedMarkerMosquesIcon = KibleMapHelper.bitmapFromVector(
            requireContext(),
            R.drawable.ic_selected_pin_map
        )
        setupUIInteractions()
        observeData()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getLocation() {

        // Without permission, the first call sends a request. A later call where the rationale
        // flag is false means the user chose "don't ask again", so the dialog points to the app
        // settings instead.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (locationPermissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // Kullanıcı izin isteğini reddetti ve bir daha sorma seçeneği işaretledi
                showSettingsDialog()
            } else {
                locationPermissionRequested = true
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    locationPermissionCode
                )
            }
        } else {
            try {
                val currentLocationIcon = KibleMapHelper.bitmapFromVector(
                    requireContext(),
                    com.lorlemex.norlavik.namazmodule.R.drawable.ic_location_map
                )
                // lastLocation can deliver null when no fix is cached. In that case nothing
                // happens and the map stays where onMapReady put it.
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    location?.let {
                        selectedLocation = LatLng(it.latitude, it.longitude)
                        mMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                selectedLocation,
                                14f
                            )
                        )
                        // Removing the old marker first leaves a single "my location" marker after
                        // repeated button taps.
                        currentLocationMarker?.remove()
                        currentLocationMarker = mMap.addMarker(
                            MarkerOptions().icon(
                                currentLocationIcon
                            ).position(selectedLocation).title(
                                "Konumum"
                            )
                        )
                        // The request centre is recorded before fetching, so the idle event after
                        // this camera animation measures from the device position and does not
                        // fetch again.
                        apiRequestLocation = selectedLocation
                        viewModel.getMoseques(
                            selectedLocation.latitude,
                            selectedLocation.longitude
                        )
                    }
                }
            } catch (e: Exception) {
                e.toString()
            }
        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The coordinates are unwrapped with !!, so a city without latitude or longitude throws.
        // With no city at all, the map uses 41.0, 29.0.
        val location = getSelectedCity()
        val selectedLocation =
            if (location != null) LatLng(location.latitude!!, location.longitude!!) else LatLng(
                41.0,
                29.0
            )
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    selectedLocation.latitude,
                    selectedLocation.longitude
                ), 14f
            )
        )
        // setupCluster has to run before listenMapEvents because the listeners call
        // clusterManager. listenMapEvents replaces the idle listener that setupCluster registers,
        // which is why the idle handler calls cluster() itself.
        setupCluster()
        // This may start a permission request, or a second fetch at the device position that
        // replaces the city-based one issued below.
        getLocation()
        listenMapEvents()
        apiRequestLocation = selectedLocation
        viewModel.getMoseques(selectedLocation.latitude, selectedLocation.longitude)
    }

    private fun listenMapEvents() {
        // Example: if calculateDistance between the last request centre and the new camera target
        // returns 8, mosques are fetched at the new target and it becomes the request centre. If
        // it returns 5, the markers are only reclustered.
        mMap.setOnCameraIdleListener {

            currentLocation = mMap.cameraPosition.target
            val distance = KibleMapHelper.calculateDistance(
                apiRequestLocation.latitude,
                apiRequestLocation.longitude,
                currentLocation.latitude,
                currentLocation.longitude
            )
            clusterManager.cluster()
            // Reload mosques only when the camera moved far enough from the last requested location
            if (!isMarkerClick && distance > 7) {
                apiRequestLocation = currentLocation
                viewModel.getMoseques(
                    currentLocation.latitude,
                    currentLocation.longitude
                )
            }
            clusterManager.cluster()
            isMarkerClick = false
        }

        // Reclustering during the move keeps the cluster grouping current while the user zooms.
        mMap.setOnCameraMoveListener { clusterManager.cluster() }
    }

    private fun observeData() {
        // A null value is skipped. On ERROR the progress dialog is dismissed, and LOADING does
        // nothing. On SUCCESS, updateMarkers reads viewModel.mosquesCluster rather than it.data;
        // it.data only gates the call.
        viewModel.mosquesModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        updateMarkers()
                    }

                }

                Status.ERROR -> {
                    dismissProgressBarDialog()
                }

                Status.LOADING -> {
                }
            }
        }
    }

    private fun setupCluster() {
        clusterManager =
            ClusterManager(
                requireContext(),
                mMap,
                MarkerManager(mMap)
            )
        clusterManager.setRenderer(KibleClusterRenderer(requireContext(), mMap, clusterManager) as ClusterRenderer<KibleClusterItem>)
        // Map events are routed to the cluster manager. The idle listener set here is later
        // replaced in listenMapEvents.
        mMap.setOnCameraIdleListener(clusterManager)
        mMap.setOnMarkerClickListener(clusterManager)
        mMap.setOnInfoWindowClickListener(clusterManager)
        // Returning false keeps the map's default marker-click behaviour, which moves the camera.
        // The camera idle that follows is the one isMarkerClick shields from a refetch.
        clusterManager.setOnClusterItemClickListener { item ->
            isMarkerClick = true
            item?.let {
                gotoRvItem(it)
                setSelectClusterItem(it)
            }
            return@setOnClusterItemClickListener false
        }

        // Zoom the camera to fit all items of the tapped cluster
        clusterManager.setOnClusterClickListener {
            val builder = LatLngBounds.Builder()
            for (item in it.items) {
                builder.include(item.position)
            }
            val bounds = builder.build()
            // The bounds cover every item in the cluster, with 100 pixels of padding. Returning
            // true consumes the click so the default camera move does not also run.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            true
        }

    }

    /**
     * Finds the rendered marker whose tag equals the item. If the item is currently drawn inside a
     * cluster, no marker matches and no icon changes, but the item is still recorded as selected.
     */
    private fun setSelectClusterItem(item: KibleClusterItem?) {
        selectedMosqueClusterItem?.let { lastSelectedItem ->
            clusterManager.markerCollection.markers
                .find { it.tag == lastSelectedItem }
                ?.setIcon(
                    KibleMapHelper.bitmapFromVector(
                        requireContext(),
                        R.drawable.ic_pin_map
                    )
                )
        }

        clusterManager.markerCollection.markers.find { it.tag == item }
            ?.setIcon(
                KibleMapHelper.bitmapFromVector(
                    requireContext(),
                    R.drawable.ic_selected_pin_map
                )
            )
        selectedMosqueClusterItem = item
    }


    /**
     * Example: with cards 3 to 5 visible, index 12 passes both checks (12 <= 15 and -7 <= 12), so
     * the list scrolls smoothly. Index 20 fails the first check, so the list jumps straight there.
     */
    private fun gotoRvItem(item: KibleClusterItem) {
        val index = mosqueAdapter.mosqueList.indexOf(item)
        if (index >= 0) {

            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            // Animate only when the target is close to the visible range, otherwise jump
            if (index <= last + 10 && first - 10 <= index) {
                recyclerView.smoothScrollToPosition(index)
            } else {
                recyclerView.scrollToPosition(index)
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView = binding.mosquesRecyclerView
        // Pairs a horizontal layout with PagerSnapHelper so each swipe settles one card into
        // place.
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.setLayoutManager(layoutManager)
        // The adapter shares the view model's cluster list and receives the location at creation.
        // updateRecyclerView later passes both again.
        mosqueAdapter =
            MosqueAdapter(
                viewModel.mosquesCluster,
                itemClickListener = { onMosqueItemSelected(it) },
                currentMapLocation = selectedLocation
            )
        recyclerView.adapter = mosqueAdapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, the first fully visible card counts as the selection.
                // Scrolls started by gotoRvItem also end here and select that card again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val position = layoutManager.findFirstCompletelyVisibleItemPosition()

                        if (position != RecyclerView.NO_POSITION) {
                            val mosque = mosqueAdapter.mosqueList[position]
                            if (mosque != null) {
                                onMosqueItemSelected(mosque)
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            }
        })
    }

    private fun setupUIInteractions() {
        binding.showListButton.setOnClickListener {
            // The sheet shares this view model, reports picks back through this fragment and is
            // shown in the activity's fragment manager.
            MosqueListBottomSheet(viewModel, this, selectedLocation).apply {
                show(this@NearestMosquesFragment.requireActivity().supportFragmentManager, tag)
            }
        }
    }

    /**
     * The positive button opens this app's system details page, where the denied permission can be
     * granted by hand.
     */
    private fun showSettingsDialog() {
        val builder = android.app.AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.permission_dialog))
        builder.setMessage(getString(R.string.permission_dialog_desc))
        builder.setPositiveButton(R.string.settings_dialog) { dialog, which ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        builder.setNegativeButton(
            getString(R.string.dialog_reject)
        ) { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The list is refreshed even when the cluster manager is not set up yet. In that case only the
     * list changes for this result.
     */
    private fun updateMarkers() {
        updateRecyclerView()
        if (this::clusterManager.isInitialized) {
            clearClusters()
            clusterManager.addItems(viewModel.mosquesCluster)
            clusterManager.cluster()
        }
    }

    /**
     * Reached from card taps, list swipes and the bottom sheet. It zooms to 17, closer than the 14
     * used for city and device positions, then highlights the marker and aligns the list.
     */
    override fun onMosqueItemSelected(item: KibleClusterItem) {
        mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                item.position,
                17f
            )
        )
        setSelectClusterItem(item)
        gotoRvItem(item)
    }

    /**
     * The list button is shown only when the result's data is a non-empty list. The adapter is
     * refreshed either way, with the current location.
     */
    private fun updateRecyclerView() {
        val listButton = binding.showListButton
        val listSize = viewModel.mosquesModel.value?.data as List<*>?
        if (viewModel.mosquesModel.value != null && listSize?.isNotEmpty() == true) {
            listButton.visibility = View.VISIBLE

        } else {
            listButton.visibility = View.GONE

        }
        mosqueAdapter.updateMosqueList(viewModel.mosquesCluster, selectedLocation)
    }

}
