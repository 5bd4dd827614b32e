/*
 * Resets the previous marker to the unselected icon of the stored previous cluster item. If that
 * item, its pharmacy or its icon is null, the URL is an empty string, and a null marker is left
 * alone.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import com.google.android.gms.maps.model.Marker
import com.melvatec.pharmacysubapp.utils.helper.MapHelper

internal suspend fun PharmacyFragment.setSelectClusterItemCoroutine3(previousMarker: Marker?) {
    if (previousMarker != null) {
        previousMarker.setIcon(
            MapHelper.bitmapFromUrl(
                requireContext().applicationContext,
                previusSelectedPharmacyClusterItem?.pharmacy?.poiIcon
                    ?:
                    ""
            )
        )
    }
}
