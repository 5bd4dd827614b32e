/*
 * Resets the previous marker to its pharmacy's unselected POI icon, which is loaded through
 * MapHelper. A null marker does nothing.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import com.google.android.gms.maps.model.Marker
import com.melvatec.pharmacysubapp.utils.helper.MapHelper

internal suspend fun PharmacyFragment.setSelectClusterItemCoroutine1(previusMarker: Marker?) {
    if (previusMarker != null) {
        // The stored previous cluster item is asserted non-null, so a null item throws here. A
        // missing icon URL becomes an empty string.
        previusMarker.setIcon(
            MapHelper.bitmapFromUrl(
                requireContext().applicationContext,
                previusSelectedPharmacyClusterItem!!.pharmacy.poiIcon
                    ?:
                    ""
            )
        )
    }
}
