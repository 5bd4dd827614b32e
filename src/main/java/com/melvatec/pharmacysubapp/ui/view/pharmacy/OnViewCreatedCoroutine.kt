/*
 * Waits 500 ms. If the network value is exactly true, it requests duty pharmacies around the
 * camera target, passing 13000. If the value is false or null, it shows the network error sheet.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import kotlinx.coroutines.delay

internal suspend fun PharmacyFragment.onViewCreatedCoroutine() {
    delay(500)
    if (networkManager.value == true) {
        val target = mMap.cameraPosition.target
        getDutyPharmacies(target, 13000)
    } else {
        showNetworkErrorBottomSheet()
    }
}
