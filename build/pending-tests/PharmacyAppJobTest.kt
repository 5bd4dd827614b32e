package com.melvatec.pharmacysubapp.ui.view

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionBottomSheetV2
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
 * district from the search, then HealthActivity lists that district's pharmacies from the API.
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
    fun pickingADistrictOpensHealthWithItsPharmacies() {
        val start = Intent(app, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()
        permission.findViewById<View>(R.id.showPermissionBottomSheet).performClick()
        PharmacyTestSupport.waitFor { permission.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.denyButton) != null } }
        permission.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.denyButton) != null }
            .requireView().findViewById<View>(R.id.denyButton).performClick()
        PharmacyTestSupport.waitFor { permission.supportFragmentManager.fragments.any { it is LocationSelectionBottomSheetV2 && it.view != null } }
        val sheet = permission.supportFragmentManager.fragments.first { it is LocationSelectionBottomSheetV2 }
        sheet.requireView().findViewById<EditText>(R.id.searchEditText).setText("kadı")
        val results = sheet.requireView().findViewById<RecyclerView>(R.id.searchRecyclerView)
        PharmacyTestSupport.waitFor { results.adapter?.itemCount == 1 }
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        results.getChildAt(0).performClick()

        var next: Intent? = null
        assertTrue(PharmacyTestSupport.waitFor { next = shadowOf(permission).nextStartedActivity; next != null })
        assertEquals(HealthActivity::class.java.name, next!!.component!!.className)
        val health = Robolectric.buildActivity(HealthActivity::class.java, next).setup().get()
        val list = health.findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        assertTrue("pharmacies of Kadıköy from api/poi", PharmacyTestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
    }
}
