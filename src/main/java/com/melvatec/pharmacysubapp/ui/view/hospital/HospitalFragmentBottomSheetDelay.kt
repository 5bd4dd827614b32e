package com.melvatec.pharmacysubapp.ui.view.hospital

import kotlinx.coroutines.delay

suspend fun HospitalFragment.fetchHospitalsAfterDelay() {
    // Waits 500 ms before reading the camera position.
    delay(500)

    // mMap is lateinit; it stays unset until the map is ready
    val map = try {
        mMap
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    // A null or false network state and an unset map both lead to the network error sheet.
    if (networkManager?.value == true && map != null) {
        val cameraPosition = map.cameraPosition
        getHospitals(cameraPosition.target, 13000)
    } else {
        showNetworkErrorBottomSheet()
    }
}
