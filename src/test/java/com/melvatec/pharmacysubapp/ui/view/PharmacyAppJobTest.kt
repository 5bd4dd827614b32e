package com.melvatec.pharmacysubapp.ui.view

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionBottomSheetV2
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.PharmacyApiStandIn

/**
 * The pharmacy app as the Applications tab opens it: the permission screen, "choose by hand", a
 * district from the search; the choice is kept and HealthActivity opens (its map tabs: HealthMapJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyAppJobTest {
    private lateinit var api: PharmacyApiStandIn
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PharmacyTestSupport.resetDatabase()
        api = PharmacyTestSupport.startApi()
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun pickingADistrictByHandOpensHealth() {
        val start = Intent(app, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()
        permission.findViewById<View>(R.id.showPermissionBottomSheet).performClick()
        PharmacyTestSupport.waitFor { permission.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.denyButton) != null } }
        permission.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.denyButton) != null }
            .requireView().findViewById<View>(R.id.denyButton).performClick()
        PharmacyTestSupport.waitFor { permission.supportFragmentManager.fragments.any { it is LocationSelectionBottomSheetV2 && it.view != null } }
        val sheet = permission.supportFragmentManager.fragments.first { it is LocationSelectionBottomSheetV2 }
        // The search looks in the cities the sheet loads from api/cities into Room.
        PharmacyTestSupport.waitFor { runBlocking { DatabaseBuilder.getInstance(app).districtDao().getAllCities() }.isNotEmpty() }
        sheet.requireView().findViewById<EditText>(R.id.searchEditText).setText("kadı")
        val results = sheet.requireView().findViewById<RecyclerView>(R.id.searchRecyclerView)
        PharmacyTestSupport.waitFor { results.adapter?.itemCount == 1 }
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        results.getChildAt(0).performClick()

        assertTrue(PharmacyTestSupport.waitFor { shadowOf(permission).peekNextStartedActivity() != null })
        val next = shadowOf(permission).nextStartedActivity
        assertEquals(HealthActivity::class.java.name, next.component!!.className)
        assertEquals(3401, PreferencesHelper(app).getInt("selectedDistrictId"))
    }
}
