/*
 * Process-wide mutable ad settings; the two nullable ones stay null until assigned.
 */
package com.melvatec.pharmacysubapp.utils.ad

object PharmacyAdConfig {
    var adUnitPrefix: String? = null
    var requestApp: String? = null
    var requestAppName: String = ""
}
