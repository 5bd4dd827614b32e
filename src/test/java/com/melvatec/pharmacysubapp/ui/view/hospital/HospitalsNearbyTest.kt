/*
 * Builds a HospitalViewModel over a DutyPharmacyRepository on the Room district DAO and runs its
 * two hospital queries one after the other. Both results land in the same hospitalList, so each
 * wait checks a state that only its own query can produce.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import com.melvatec.pharmacysubapp.PharmacyApiTest
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Hospitals by map position (nearest first) and by chosen district, with the district named in the header. */
@RunWith(RobolectricTestRunner::class)
class HospitalsNearbyTest : PharmacyApiTest() {
    @Test
    fun hospitalsByPositionAndByDistrict() {
        val viewModel = HospitalViewModel(
            DutyPharmacyRepository(DatabaseBuilder.getInstance(RuntimeEnvironment.getApplication()).districtDao())
        )
        viewModel.getHospitalsByLocation(41.0430, 29.0070, 13000)
        // The result of waitFor is ignored here; if the wait runs out, the assertEquals below
        // reports what the list held.
        PharmacyTestSupport.waitFor { viewModel.hospitalList.value?.isNotEmpty() == true }
        assertEquals(
            listOf("Beşiktaş Sağlık Merkezi", "Üsküdar Eğitim Hastanesi", "Kadıköy Devlet Hastanesi"),
            viewModel.hospitalList.value!!.map { it.hospital.name }
        )

        viewModel.getHospitalsByDistrict(601, 39.9180, 32.8620)
        // Waiting for size 1 rather than non-empty, because the list still holds the three
        // hospitals from the position query.
        PharmacyTestSupport.waitFor { viewModel.hospitalList.value?.size == 1 }
        assertEquals(listOf("Çankaya Şehir Hastanesi"), viewModel.hospitalList.value!!.map { it.hospital.name })
        assertEquals("Çankaya", viewModel.selectedDistrictName.value)
    }
}
