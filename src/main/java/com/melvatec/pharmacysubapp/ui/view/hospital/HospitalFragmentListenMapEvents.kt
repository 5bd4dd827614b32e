/*
 * Asks the hospital cluster manager, if one is set, to recluster its markers.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

suspend fun HospitalFragment.clusterHospitalMarkers() {
    hospitalClusterManager?.cluster()
}
