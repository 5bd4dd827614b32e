/*
 * Shows the qibla direction, either as a rotating prayer-rug image or as a compass dial, chosen by
 * dialMode. The direction comes from the great-circle bearing and distance from the device's last
 * known location to a fixed point. onResume registers the sensors and asks for the location, which
 * sets qiblaAngle and distanceToKaba. Each rotation-vector event turns the device heading into a
 * signed offset from qiblaAngle, and updateCompassDirection recolours, rotates and places the
 * views, vibrating once each time the offset enters the ±3° window. Until a location arrives,
 * qiblaAngle stays 0, so the target is north.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentPrayRugBinding
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdCategory
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdUnitType
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.view.base.createAdView
import com.lorlemex.norlavik.namazmodule.view.base.setTest
import com.lorlemex.norlavik.namazmodule.view.base.showCalibrationWarning
import com.lorlemex.norlavik.namazmodule.view.base.showPermissionLocationDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * compass picks the dial view when true; the choice is kept across recreation through the
 * saved-state bundle.
 */
@AndroidEntryPoint
class CompassFragment(
    val compass: Boolean = false
) : Hilt_CompassFragment(), SensorEventListener {

    lateinit var sensorManager: SensorManager
    private lateinit var binding: FragmentPrayRugBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val locationPermissionCode = 2
    private var vibrationManager: QiblaVibrationManager? = null
    /**
     * Remembers whether the last update was inside the window, so vibration fires on entering it
     * rather than on every sensor event.
     */
    private var isQible: Boolean = false
    /**
     * Bearing in degrees clockwise from north, in [0, 360).
     */
    var qiblaAngle: Float = 0.0f
    /**
     * Whole kilometres, truncated toward zero; 0 until a location fix arrives.
     */
    var distanceToKaba: Int = 0
    private var dialMode: Boolean = compass

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState; on first creation the
        // constructor value is used.
        dialMode = savedInstanceState?.getBoolean("compass", compass) ?: compass
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("compass", dialMode)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrayRugBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAds()

        vibrationManager = QiblaVibrationManager(requireContext()!!)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        sensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // INVISIBLE rather than GONE keeps both views laid out; updateCompassDirection updates
        // both whichever one is shown.
        if (dialMode) {
            binding.compassLayout.visibility = View.VISIBLE
            binding.imageView.visibility = View.INVISIBLE
        } else {
            binding.compassLayout.visibility = View.INVISIBLE
            binding.imageView.visibility = View.VISIBLE
        }
    }

    private fun initAds() {
        requireActivity().contentResolver.setTest()
        val adView =
            requireActivity().createAdView(
                AdSize.BANNER,
                AdvertisementManager.getAdUnit(AdUnitType.STICKY),
            )
        // Clears the container first so a recreated view does not stack a second banner.
        binding.adViewContainer.removeAllViews()
        binding.adViewContainer.addView(adView)
        this.adView = adView

        val request = AdvertisementManager.handleAdRequest(AdCategory.KIBLE)
        adView.loadAd(request)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.adViewContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hareket sensörünü almak
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI)

        // Manyetik alan sensörünü almak
        val magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // The magnetic sensor is registered only so that onAccuracyChanged reports its accuracy;
        // onSensorChanged handles rotation-vector events alone.
        sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_UI)
        // The host activity must be a NamazActivity; the location is not fetched while its
        // settings dialog is showing.
        if (!(requireActivity() as NamazActivity).isShowSettingsDialog){
            getLastKnownLocation()
        }
    }

    override fun onPause() {
        // Removes this listener from all sensors, so no events arrive while paused.
        sensorManager.unregisterListener(this)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sensorManager.unregisterListener(this)
        vibrationManager?.stopVibration()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        vibrationManager?.stopVibration() // Ekranı terk edildiğinde de titreşimi durdur
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            // Gerçek zamanlı sensör verisi alma
            when (it.sensor.type) {
                Sensor.TYPE_ROTATION_VECTOR -> {
                    val rotationMatrix = FloatArray(9)
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, it.values)
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix, orientation)
                    // getOrientation gives azimuth in radians from -π to π; in degrees that is
                    // -180 to 180, and the next line shifts it into [0, 360).
                    val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    val currentCompassDegree = if (azimuth < 0) azimuth + 360 else azimuth
                    // The difference is wrapped into [-180, 180). For example, qibla 40 with
                    // heading 30 gives 10, and with heading 350 gives 50.
                    val qibleDegree = ((qiblaAngle - currentCompassDegree) % 360 + 540) % 360 - 180
                    // A negative offset means the target lies counter-clockwise (to the left) of
                    // the current heading, a positive one to the right.
                    updateCompassDirection(qibleDegree, currentCompassDegree)
                }
            }
        }
    }

    fun updateCompassDirection(qibleDegree: Float, currentCompassDegree: Float) {
        // Within 3° either side counts as facing the qibla: an offset of -2.5 matches, while 3.0
        // does not.
        if (abs(qibleDegree) < 3) {

            if (!isQible) {
                vibrationManager?.vibrate()
            }
            isQible = true

            binding.imageView.setImageResource(R.drawable.ic_prayer_rug)
            binding.needleImageView.setImageResource(R.drawable.ic_compass_needle)
            binding.directionTextView.text = getString(R.string.qible_succes)
            binding.degreeTextView.text =
                "${currentCompassDegree.toInt()}°"
            binding.degreeTextView.setTextColor(resources.getColor(R.color.green, null))
            // When aligned, both side arrows are tinted green.
            binding.degreeTextView.compoundDrawables[0].setTint(
                resources.getColor(
                    R.color.green,
                    null
                )
            )
            binding.degreeTextView.compoundDrawables[2].setTint(
                resources.getColor(
                    R.color.green,
                    null
                )
            )
            // The distance is shown only when aligned and reads 0 before a location fix.
            binding.compassBottomText.text =
                getString(R.string.qible_km_text, distanceToKaba.toString())
        } else {
            isQible = false
            binding.imageView.setImageResource(R.drawable.ic_prayer_rug_red)
            binding.needleImageView.setImageResource(R.drawable.ic_compass_needle_red)
            binding.directionTextView.text = getString(R.string.kibleye_dogru_donun)
            binding.degreeTextView.text =
                "${currentCompassDegree.toInt()}°"
            binding.compassBottomText.text = getString(R.string.compass_bottom_desc)
            binding.degreeTextView.setTextColor(resources.getColor(R.color.red, null))
            // compoundDrawables index 0 is the left drawable and index 2 the right one, so red
            // marks the side to turn toward.
            if (qibleDegree < 0) {
                binding.degreeTextView.compoundDrawables[0].setTint(
                    resources.getColor(
                        R.color.red,
                        null
                    )
                )
                binding.degreeTextView.compoundDrawables[2].setTint(
                    resources.getColor(
                        R.color.black_50,
                        null
                    )
                )
            } else {
                binding.degreeTextView.compoundDrawables[0].setTint(
                    resources.getColor(
                        R.color.black_50,
                        null
                    )
                )
                binding.degreeTextView.compoundDrawables[2].setTint(
                    resources.getColor(
                        R.color.red,
                        null
                    )
                )
            }
        }

        // Görseli kıble açısına göre döndürme
        binding.imageView.rotation = qibleDegree

        // The dial is turned against the heading so that its north stays at real north: a heading
        // of 90 turns it to -90.
        binding.compassImageView.rotation = -currentCompassDegree

        // The view's height is 0 before layout, so the kaaba marker then stays at its laid-out
        // spot.
        val radius = binding.compassImageView.height / 2f // Dairenin yarıçapı
        val adjustDegree = qibleDegree - 90 // 0 derecenin yukarıyı göstermesi için
        val angleRad = Math.toRadians(adjustDegree.toDouble()) // Radyan cinsinden açı

        // X ve Y koordinatlarını hesaplama
        val x = (radius * cos(angleRad)).toFloat()
        // For an offset of 0, the adjusted angle is -90, giving (0, -radius), the top of the
        // circle in screen coordinates; an offset of 90 gives (radius, 0), the right edge.
        val y = (radius * sin(angleRad)).toFloat()

        // Kaaba ImageView'ın pozisyonunu güncelle
        binding.kabeImageView.translationX = x
        binding.kabeImageView.translationY = y
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // The warning is shown on each such accuracy report, so it can appear more than once.
            if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW || accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                // Düşük ve güvenilmez doğruluk için kalibrasyon uyarısı
                showCalibrationWarning(requireContext())
            }
        }
    }

    /**
     * Without permission, shows a dialog whose action requests it and returns with no location;
     * onResume calls this again, so a later resume retries.
     */
    fun getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requireContext().showPermissionLocationDialog {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    locationPermissionCode
                )
            }
            return
        }
        // lastLocation is read asynchronously and may be null when no fix is cached; in that case
        // the angle and distance keep their earlier values.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                // Mesafe kilometre cinsinden tutulur
                distanceToKaba = (calculateDistanceToKaba(latitude, longitude) / 1000).toInt()
                qiblaAngle = calculateQiblaAngle(latitude, longitude)
            }
        }

    }

    /**
     * Haversine great-circle distance in metres: a is the square of half the chord length and c
     * the central angle. The same point gives a = 0 and a result of 0.
     */
    fun calculateDistanceToKaba(userLat: Double, userLon: Double): Double {
        val kabaLat = 21.4225
        val kabaLon = 39.8262

        val earthRadius = 6371000.0  // Dünya'nın yarıçapı (metre cinsinden)

        val dLat = Math.toRadians(kabaLat - userLat)
        val dLon = Math.toRadians(kabaLon - userLon)

        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(userLat)) * cos(Math.toRadians(kabaLat)) *
                sin(dLon / 2) * sin(dLon / 2)
        // The atan2 form stays accurate for both very small and nearly antipodal separations.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return earthRadius * c  // Mesafe (metre cinsinden)
    }

    /**
     * Returns the initial great-circle bearing from the user to the fixed point, clockwise from
     * north. For a user due south on the same longitude, dLon = 0, so y = 0 and x = sin(kabeLat −
     * userLat) > 0, which gives 0° (north).
     */
    private fun calculateQiblaAngle(lat: Double, lon: Double): Float {
        val kabeLat = Math.toRadians(21.4225)  // Ka'bah'nın enlemi
        val kabeLon = Math.toRadians(39.8262)  // Ka'bah'nın boylamı
        val userLat = Math.toRadians(lat)  // Kullanıcının enlemi
        val userLon = Math.toRadians(lon)  // Kullanıcının boylamı

        val dLon = kabeLon - userLon

        val y = sin(dLon) * cos(kabeLat)
        val x = cos(userLat) * sin(kabeLat) - sin(userLat) * cos(kabeLat) * cos(dLon)

        var angle = Math.toDegrees(atan2(y, x)).toFloat()

        // Açıyı 0 ile 360 derece arasında normalleştiriyoruz
        if (angle < 0) {
            angle += 360
        }

        return angle
    }

}
