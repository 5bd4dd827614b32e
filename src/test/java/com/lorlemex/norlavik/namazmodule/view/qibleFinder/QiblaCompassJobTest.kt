/*
 * Drives NamazActivity's Qibla tab under Robolectric and checks one rotation-vector event. The
 * event must become a shown heading and, because that heading points away from the qibla, the
 * prompt to turn. Sensors are registered on the shadow SensorManager before the activity is built,
 * the tab is opened by a tap, and the event is then pushed to whatever listeners the compass
 * registered.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder

import selsano.view.tap
import selsano.view.waitFor
import com.lorlemex.norlavik.namazmodule.NamazApiTest
import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.lorlemex.norlavik.namazmodule.NamazTestSupport
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The Qibla tab: the compass reads the rotation-vector sensor and shows the heading, asking to turn while off the qibla. */
@RunWith(RobolectricTestRunner::class)
class QiblaCompassJobTest : NamazApiTest() {
    @Test
    fun theHeadingIsShownAndAwayFromTheQiblaItAsksToTurn() {
        // The module's API base URL is a static setting, so it is pointed at standIn from
        // NamazApiTest before any screen can make a request.
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        NamazTestSupport.usePrefs()
        // The city and its latitude and longitude are stored before the activity is built, because
        // setup() runs create, start and resume straight away.
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Sensors have to be on the shadow SensorManager before the activity registers its
        // listeners. The magnetic-field sensor is registered as well, though only the
        // rotation-vector sensor receives an event below.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        sensors.addSensor(rotation)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))

        val namaz = Robolectric.buildActivity(NamazActivity::class.java).setup().get()
        tap(namaz.findViewById(R.id.nav_qible))
        // The tab's views appear some time after the tap, so waitFor polls until the direction
        // text exists and the test fails if it never does.
        assertTrue(waitFor { namaz.findViewById<TextView>(R.id.directionTextView) != null })

        // A turn of -100.5 degrees about the vertical axis: the device's top points east-south-east.
        val turned = SensorEventBuilder.newBuilder().setSensor(rotation)
            .setValues(floatArrayOf(0f, 0f, -0.76884183f, 0.63943900f)).build()
        // Robolectric hands the event to the listeners registered for this sensor before
        // returning, so the texts can be read on the next line without waiting.
        sensors.sendSensorEventToListeners(turned)
        // The heading is expected as whole degrees followed by a degree sign.
        assertEquals("100°", namaz.findViewById<TextView>(R.id.degreeTextView).text.toString())
        // A heading of about 100 degrees from Fatih is off the qibla, so the direction text must
        // be the turn prompt rather than an on-target message.
        assertEquals(namaz.getString(R.string.kibleye_dogru_donun), namaz.findViewById<TextView>(R.id.directionTextView).text.toString())
    }
}
