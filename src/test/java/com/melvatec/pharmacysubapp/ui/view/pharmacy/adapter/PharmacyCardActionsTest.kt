package com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.data.model.Pharmacy
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pharmacy card's call, share and selection actions. */
@RunWith(RobolectricTestRunner::class)
class PharmacyCardActionsTest {

    @Test
    fun cardCallsSharesAndSelects() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pharmacy = Pharmacy(
            address = "Moda Cad. 12, Kadıköy", cityId = 34, cityName = "İstanbul", directions = null,
            distance = 0.5, districtId = 3401, districtName = "Kadıköy", iconDetails = null, id = 1,
            isOnDuty = true, latitude = 40.986, longitude = 29.026, name = "Moda Eczanesi",
            pharmacyDutyEnd = null, pharmacyDutyStart = null, phone = "02163300001", phone2 = null, town = null,
            poiIcon = null, poiSelectedIcon = null, companyIconDetails = null
        )
        val selected = mutableListOf<MyPharmacyClusterItem>()
        val adapter = PharmacyAdapter(listOf(MyPharmacyClusterItem(pharmacy)), { selected += it }, LatLng(40.99, 29.03))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val card = holder.itemView

        assertEquals("Moda Eczanesi", card.findViewById<TextView>(R.id.pharmacyName).text.toString())

        card.findViewById<View>(R.id.callButton).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02163300001", dial.dataString)

        card.findViewById<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Konum: https://maps.google.com/?q=40.986,29.026"))

        card.findViewById<View>(R.id.pharmacyItem).performClick()
        assertEquals(listOf("Moda Eczanesi"), selected.map { it.pharmacy?.name })
    }
}
