/*
 * Gives the marker its pharmacy's selected icon, or an empty-string URL if that icon is null.
 * After 500 ms it opens the marker's info window. A null marker skips both steps but still waits.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import com.google.android.gms.maps.model.Marker
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem
import com.melvatec.pharmacysubapp.utils.helper.MapHelper
import kotlinx.coroutines.delay

internal suspend fun PharmacyFragment.setSelectClusterItemCoroutine2(
    marker: Marker?,
    clusterItem: MyPharmacyClusterItem
) {
    if (marker != null) {
        marker.setIcon(
            MapHelper.bitmapFromUrl(
                requireContext().applicationContext,
                clusterItem.pharmacy.poiSelectedIcon
                    ?:
                    ""
            )
        )
    }
    delay(500)
    // Checking isInfoWindowShown means a window that is already open is not shown again.
    if (marker != null && marker.isInfoWindowShown.not()) {
        marker.showInfoWindow()
    }
}
