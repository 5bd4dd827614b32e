/*
 * Drives LocationSelectionBottomSheetV2 inside a Robolectric FragmentActivity against the test API
 * and the app's Room database. The first sheet waits until six cities are stored, searches "kadı",
 * taps the single result, and checks that the pick reached the first callback, the saved-districts
 * table and the selectedDistrictId preference, and that the sheet closed. A second sheet then
 * lists that saved district. The swipe is run by calling onSwiped on a callback built with that
 * sheet's own private view model, and the test checks that the row, the table entry and the stored
 * choice are all cleared.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet

import com.melvatec.pharmacysubapp.PharmacyApiTest
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import com.melvatec.pharmacysubapp.databinding.BottomSheetLocationSelectionV2Binding
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.SavedLocationAdapter
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import com.melvatec.pharmacysubapp.utils.helper.getItemTouchHelperCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selsano.view.tap

/**
 * Picking a district by hand: the sheet loads the cities from the API into Room, a search finds
 * the district, tapping it selects and saves it, and the saved row can be swiped away.
 */
@RunWith(RobolectricTestRunner::class)
class LocationSelectionJobTest : PharmacyApiTest() {
    /**
     * This one application context backs the database singleton and every PreferencesHelper in the
     * test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Blocks on the suspend DAO call so the assertions see what was stored, not what the sheet
     * shows.
     */
    private fun savedDistricts() = runBlocking { DatabaseBuilder.getInstance(app).districtDao().getSavedDistricts() }

    @Test
    fun searchSelectsAndSavesADistrictAndASwipeRemovesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<DistrictEntity>()
        // Each picked district is appended to picked; the other two callbacks are left empty.
        val sheet = LocationSelectionBottomSheetV2({ picked += it }, {}, {})
        sheet.show(activity.supportFragmentManager, "location")
        PharmacyTestSupport.waitFor { sheet.view != null }
        // waitFor returns whether the check passed, so the assert below reports a timeout instead
        // of the loop failing by itself.
        val allSaved = PharmacyTestSupport.waitFor {
            runBlocking { DatabaseBuilder.getInstance(app).districtDao().getAllCities() }.size == 6
        }
        assertTrue("cities from api/cities reach the districts table", allSaved)

        val root = sheet.requireView()
        // "kadı" matches exactly one of the loaded districts, and its row reads "district, city".
        root.findViewById<EditText>(R.id.searchEditText).setText("kadı")
        val results = root.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // Checking childCount as well as itemCount makes sure the row is laid out, because tap
        // aims at the row's on-screen centre.
        PharmacyTestSupport.waitFor { results.adapter?.itemCount == 1 && results.childCount == 1 }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.searchListCardView).visibility)
        val row = results.getChildAt(0)
        assertEquals("Kadıköy, İstanbul", row.findViewById<TextView>(R.id.locationTextView).text.toString())

        tap(row)
        PharmacyTestSupport.waitFor { savedDistricts().isNotEmpty() }
        assertEquals(listOf("Kadıköy"), picked.map { it.districtName })
        // The saved table holds exactly one row, with id 3401.
        assertEquals(listOf(3401), savedDistricts().map { it.id })
        assertEquals(3401, PreferencesHelper(app).getInt("selectedDistrictId"))
        // The sheet removes itself after the pick; waitFor's result is asserted so a timeout fails
        // the test.
        assertTrue("the sheet closes after the pick", PharmacyTestSupport.waitFor { !sheet.isAdded })

        // The saved district can be swiped off the saved list; it was the chosen one, so the
        // choice is cleared too.
        val again = LocationSelectionBottomSheetV2({}, {}, {})
        // The second sheet is shown under its own tag on the same activity.
        again.show(activity.supportFragmentManager, "location2")
        PharmacyTestSupport.waitFor { again.view != null }
        val saved = again.requireView().findViewById<RecyclerView>(R.id.savedLocationsRecyclerView)
        // The saved list is filled from the saved-districts table, so its one row is the district
        // stored above.
        PharmacyTestSupport.waitFor { saved.adapter?.itemCount == 1 && saved.childCount == 1 }
        val adapter = saved.adapter as SavedLocationAdapter
        val binding = BottomSheetLocationSelectionV2Binding.bind(again.requireView())
        // The view model is a private field, so reflection is used to read it. This is the exact
        // instance the sheet observes, so the swipe changes the state the sheet's list shows.
        val viewModelField = LocationSelectionBottomSheetV2::class.java.getDeclaredField("viewModel").apply { isAccessible = true }
        // Builds the same kind of callback an ItemTouchHelper would use and calls onSwiped on the
        // first holder with LEFT, skipping the drag gesture itself.
        getItemTouchHelperCallback(app.resources, viewModelField.get(again) as LocationSelectionViewModel, binding, adapter, PreferencesHelper(app))
            .onSwiped(saved.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        PharmacyTestSupport.waitFor { savedDistricts().isEmpty() }
        assertEquals(emptyList<Int>(), savedDistricts().map { it.id })
        assertEquals(0, adapter.itemCount)
        // Swiping away the chosen district overwrites the stored choice with -2.
        assertEquals(-2, PreferencesHelper(app).getInt("selectedDistrictId"))
    }
}
