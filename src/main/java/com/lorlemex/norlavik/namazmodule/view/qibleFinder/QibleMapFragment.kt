/*
 * Shows a map with the user's position, a marker at fixed coordinates (21.4225, 39.8262) and a
 * dotted geodesic line between them. It then turns the camera with the device's compass heading,
 * and turns the line and marker green when that heading is within 10 degrees of the computed
 * bearing to the fixed point. onViewCreated asks for the map asynchronously. onMapReady stores the
 * map, registers the rotation-vector sensor and fetches the last known location. The location
 * callback adds the markers, fits the camera, draws the line and sets qiblaAngle. From then on,
 * onSensorChanged combines azimuth, lastCameraBearing, isAutoCenterEnabled and qiblaAngle on each
 * event.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentQibleMapBinding
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class QibleMapFragment : BaseFragment(), OnMapReadyCallback, SensorEventListener {

    private lateinit var binding: FragmentQibleMapBinding
    private lateinit var map: GoogleMap
    private var userlocationMarker: Marker? = null
    private var polyLine: Polyline? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var sensorManager: SensorManager
    /**
     * Device heading in degrees, normalized to [0, 360) by onSensorChanged; the center button
     * reads it to set the camera bearing.
     */
    var azimuth = 0f
    /**
     * Initial great-circle bearing from the user to the fixed point, in [0, 360). It stays 0 until
     * a location arrives, but it is only compared once polyLine exists.
     */
    private var qiblaAngle = 0f
    /**
     * Bearing last applied to the camera, so that sensor events move the camera only when the
     * heading has changed by at least BEARING_THRESHOLD.
     */
    private var lastCameraBearing = 0f
    /**
     * One degree; heading changes smaller than this skip moveCamera, which keeps sensor jitter
     * from redrawing the camera on every event.
     */
    private val BEARING_THRESHOLD = 1.0f
    /**
     * Both icons are built once in onViewCreated and swapped on the user marker according to
     * alignment.
     */
    private lateinit var markerRed: BitmapDescriptor
    private lateinit var markerGreen: BitmapDescriptor
    private var vibrationManager: QiblaVibrationManager? = null
    /**
     * True at start and after the center button; cleared by gesture-driven camera moves. It
     * decides whether sensor updates recenter the camera on the user marker.
     */
    private var isAutoCenterEnabled = true
    private val PATTERN_DOTTED: List<PatternItem> = listOf(Dot(), Gap(20f), Dot())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQibleMapBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Dokunma alanı ayarları
        mapFragment.view?.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the map still handle the touch after the parent has been told
            // not to intercept it.
            false
        }

        // createUserLocationMarker calls requireContext, so this must run while attached; both
        // icons exist before any location callback uses markerRed.
        markerRed = createUserLocationMarker(R.drawable.ic_qible_marker)
        markerGreen = createUserLocationMarker(R.drawable.ic_qible_marker_green)
        binding.btnCenter.setOnClickListener {
            isAutoCenterEnabled = true

            // Manuel olarak en son bilinen konumu kullanarak merkeze odakla
            val marker = userlocationMarker
            // The map may not be ready yet, and the marker exists only after the location callback
            // has run.
            if (::map.isInitialized && marker != null) {
                val currentPos = map.cameraPosition
                val loc = Preconditions.checkNotNull(marker.position, "location must not be null.")
                // Zoom 5 becomes 15, while zoom 12 stays 12, so centering never leaves the view
                // zoomed far out.
                val newZoom = if (currentPos.zoom < 10) 15f else currentPos.zoom

                val camPos = CameraPosition(loc, newZoom, 0f, azimuth) // Eğim sıfır
                map.animateCamera(CameraUpdateFactory.newCameraPosition(camPos))

                // Kamera durumunu güncelle
                lastCameraBearing = azimuth
            }
        }
        // Each press zooms in by two levels, animated; presses before onMapReady are ignored.
        binding.btnZoomIn.setOnClickListener {
            if (::map.isInitialized) {
                map.animateCamera(CameraUpdateFactory.zoomBy(2f))
            }
        }

        // Uzaklaştır (Zoom Out)
        binding.btnZoomOut.setOnClickListener {
            if (::map.isInitialized) {
                map.animateCamera(CameraUpdateFactory.zoomBy(-2f))
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Varsayılan yakınlaştırma ve konum düğmelerini gizle
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The built-in location layer stays off even with permission; the custom marker shows
            // the position instead.
            map.isMyLocationEnabled = false
        }
        // Only REASON_GESTURE clears auto-centering, so programmatic moves from onSensorChanged or
        // the center button keep it on.
        map.setOnCameraMoveStartedListener { reason ->
            // Kullanıcı haritayı elle (dokunarak) hareket ettirirse otomatiği kapat
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                isAutoCenterEnabled = false
            }
        }

        // The first sensor registration happens here; onResume re-registers only when both the
        // sensor manager and the map are initialized, and the first onResume runs before the map
        // is ready.
        sensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

        sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI)

        // Konumu al
        getLastKnownLocation()
    }

    /**
     * Returns silently without fine-location permission; no permission request is made from this
     * method.
     */
    private fun getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The callback is asynchronous, so it checks that the fragment is still attached with a
        // view. A null location (no cached fix) draws nothing.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (!isAdded || view == null) return@addOnSuccessListener
            location?.let {
                val userLocation = LatLng(it.latitude, it.longitude)
                // Same coordinates as in calculateQiblaAngle.
                val kabaLocation = LatLng(21.4225, 39.8262)

                // 1. Önce Markerları Ekle
                userlocationMarker = map.addMarker(
                    MarkerOptions().position(userLocation)
                        .icon(markerRed)
                        .anchor(0.5f, 0.5f)
                )
                // This marker is not stored; nothing later changes it.
                map.addMarker(
                    MarkerOptions().position(kabaLocation)
                        .icon(createKabaMarker())
                        .anchor(0.5f, 0.5f)
                )

                // Kamerayı iki konumu kapsayacak şekilde ayarla
                val bounds = LatLngBounds.Builder().apply {
                    include(userLocation); include(kabaLocation)
                }.build()
                // Fits both points with 100 px padding, instantly rather than animated.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))

                // Runs last; it also computes qiblaAngle, which enables the color check in
                // onSensorChanged.
                drawLineToKaba(userLocation, kabaLocation)
            }
        }
    }

    /**
     * Decodes the mipmap and scales it to 100×100 px without filtering; called once per location
     * callback.
     */
    private fun createKabaMarker(): BitmapDescriptor {
        val bitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.ic_kabe)
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, 100, 100, false))
    }

    // Kullanıcı Konum Markerı
    private fun createUserLocationMarker(drawableRes: Int): BitmapDescriptor {
        // If the drawable is null, a 64×64 bitmap is still created, but nothing is drawn on it, so
        // it stays transparent.
        val drawable = requireContext().getDrawable(drawableRes)
        val bitmap = Bitmap.createBitmap(
            drawable?.intrinsicWidth ?: 64,
            drawable?.intrinsicHeight ?: 64,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // === Çizgi ve Açı Hesaplama ===
    private fun drawLineToKaba(start: LatLng, end: LatLng) {
        // 1. Çizgiyi Çiz
        polyLine = map.addPolyline(
            PolylineOptions()
                .add(start, end)
                .pattern(PATTERN_DOTTED)
                .geodesic(true)
                .width(8f)
        )

        // 2. Kıble Açısını Hesapla (Pusula için)
        qiblaAngle = calculateQiblaAngle(start.latitude, start.longitude)
    }

    private fun rotateUserMarker(angle: Float) {
        userlocationMarker?.rotation = angle
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            // Fresh arrays are allocated for every event.
            val rotationMatrix = FloatArray(9)
            SensorManager.getRotationMatrixFromVector(rotationMatrix, it.values)
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)

            // orientation[0] is the azimuth in radians in (−π, π]; for example, −90° is shifted to
            // 270°.
            val rawAzimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
            this@QibleMapFragment.azimuth = if (rawAzimuth < 0) rawAzimuth + 360 else rawAzimuth
            if (::map.isInitialized) {
                val diff = kotlin.math.abs(this@QibleMapFragment.azimuth - lastCameraBearing)
                // Shortest angular distance: azimuth 359 against bearing 1 gives diff 358, which
                // becomes 2.
                val rotationDelta = if (diff > 180) 360 - diff else diff

                if (rotationDelta >= BEARING_THRESHOLD) {

                    // 1. Mevcut kamera durumunu al
                    val currentCamPos = map.cameraPosition

                    val targetLat = currentCamPos.target
                    val targetZoom = currentCamPos.zoom
                    val targetTilt = currentCamPos.tilt

                    // 2. Hedef Konumu Belirle (Takip modu ise kullanıcı, değilse mevcut hedef)
                    val finalTarget =
                        if (isAutoCenterEnabled) {
                            // Falls back to the current camera target when no user marker exists
                            // yet.
                            userlocationMarker?.let { marker ->
                                Preconditions.checkNotNull(marker.position, "location must not be null.")
                            } ?: targetLat
                        }
                        else targetLat

                    val newCameraPosition = CameraPosition(finalTarget, targetZoom, targetTilt, this@QibleMapFragment.azimuth)

                    // moveCamera applies the change instantly, which suits frequent sensor updates
                    // better than an animation.
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition))

                    lastCameraBearing = this@QibleMapFragment.azimuth
                }
            }
            // The marker is reset to no rotation on every event, because the camera itself turns
            // with the heading.
            userlocationMarker?.rotation = 0f

            // True only after the location callback has added the marker and drawn the line.
            if (polyLine != null && userlocationMarker != null) {
                // With qiblaAngle 5 and azimuth 355, diff 350 becomes 10, which is not under 10,
                // so the line stays red.
                val diff = kotlin.math.abs(qiblaAngle - azimuth)
                val diffDegrees = if (diff > 180) 360 - diff else diff

                if (diffDegrees < 10) { // 10 derecelik tolerans
                    vibrationManager?.startVibration()
                    polyLine?.color = Color.GREEN
                    userlocationMarker?.setIcon(markerGreen)
                } else {
                    vibrationManager?.stopVibration() // Dışındaysa dur
                    polyLine?.color = Color.RED
                    userlocationMarker?.setIcon(markerRed)
                }
            }
        }
    }

    /**
     * Initial great-circle bearing from (lat, lon) to the fixed point. atan2 returns (−180, 180],
     * which is then shifted to [0, 360). For example, at lat 0 and lon 39.8262, y is 0 and x is
     * positive, giving 0° (due north).
     */
    private fun calculateQiblaAngle(lat: Double, lon: Double): Float {
        val lat1 = Math.toRadians(lat)
        val lon1 = Math.toRadians(lon)
        val lat2 = Math.toRadians(21.4225) // Kaba Enlem
        val lon2 = Math.toRadians(39.8262) // Kaba Boylam

        val y = sin(lon2 - lon1) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(lon2 - lon1)
        var angle = Math.toDegrees(atan2(y, x))
        if (angle < 0) angle += 360
        return angle.toFloat()
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onResume() {
        super.onResume()
        // Skipped before onMapReady, which does the first registration itself.
        if (::sensorManager.isInitialized && ::map.isInitialized) {
            val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI)
        }
    }
    override fun onPause() {
        // Sensor updates stop while the fragment is not in the foreground.
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
        super.onPause()
    }
    override fun onDestroy() {
        // Unregisters again on destroy as well as on pause.
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Vibration stops once the view is gone, because sensor events then no longer update the
        // line or marker.
        vibrationManager?.stopVibration()
    }
    override fun onDetach() {
        super.onDetach()
        // Tamamen kapanıyorsa (geri tuşu vs.) durdur
        vibrationManager?.stopVibration()
    }
}
