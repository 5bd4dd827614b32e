/*
 * Puts the given hospitals on the fragment's map only while its binding exists and it is resumed.
 * Otherwise it only sets pendingHospitalRender to mark the render as outstanding.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import android.view.View
import com.melvatec.pharmacysubapp.data.model.Hospital

class HospitalPreDrawRunnable(
    private val view: View,
    private val fragment: HospitalFragment,
    private val hospitalList: List<Hospital>
) : Runnable {
    override fun run() {
        if (fragment._binding != null && fragment.isResumed) {
            fragment.pendingHospitalRender = false
            fragment.updateMarkers(hospitalList)
        } else {
            fragment.pendingHospitalRender = true
        }
    }
}
