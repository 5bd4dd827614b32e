/*
 * Shows LocationBottomSheet in a bare AppCompatActivity, with a LocationViewModel whose repository
 * talks to standIn. It types a partial name, waits for the search results, taps the single match,
 * and checks the saved list and the cleared search field.
 */
package com.lorlemex.norlavik.namazmodule.view.location

import com.lorlemex.norlavik.namazmodule.NamazApiTest
import selsano.view.tap
import selsano.view.waitFor
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.NamazTestSupport
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** City search in the location sheet: typing a name lists the matching districts, a tap adds one to the saved list. */
@RunWith(RobolectricTestRunner::class)
class CitySearchSheetTest : NamazApiTest() {
    @Test
    fun typingANameListsTheDistrictAndATapSavesIt() {
        NamazTestSupport.usePrefs()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), because the sheet's Material views need a
        // MaterialComponents theme when they are inflated.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        // The three callbacks are left empty; only the view model feeds what this test checks.
        val sheet = LocationBottomSheet({}, {}, LocationViewModel(NamazTestSupport.repository(standIn))) {}
        sheet.show(activity.supportFragmentManager, "location")
        // Runs the pending fragment transaction so the sheet has a view for requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val root = sheet.requireView()
        root.findViewById<EditText>(R.id.location_search_edit_text).setText("kadı")
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for a laid-out child as well as an item count, so that getChildAt(0) is not null
        // when tapped.
        waitFor { (list.adapter?.itemCount ?: 0) != 0 && list.childCount != 0 }
        assertEquals(1, list.adapter!!.itemCount)
        tap(list.getChildAt(0))

        val saved = root.findViewById<RecyclerView>(R.id.recyclerView_selected)
        assertEquals(1, saved.adapter!!.itemCount)
        // A tap on a result also clears the search text.
        assertEquals("", root.findViewById<EditText>(R.id.location_search_edit_text).text.toString())
    }
}
