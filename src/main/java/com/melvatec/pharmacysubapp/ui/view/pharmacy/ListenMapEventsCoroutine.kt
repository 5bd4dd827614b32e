/*
 * Re-clusters the pharmacy markers first, then the markers of each advertisement cluster manager
 * in list order.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

internal suspend fun PharmacyFragment.listenMapEventsCoroutine() {
    pharmacyClusterManager.cluster()
    for (manager in advertisementClusterManagerList) {
        manager.cluster()
    }
}
