/*
 * Builds ad-serving values for the running app. It maps the stored package name to an
 * ApplicationType and returns one of three things for that type: a targeting name, an ad unit path
 * or a deep-link base. initializePackageName must run first; until then each lookup prints a debug
 * line and returns an empty string. handleAdRequest combines appName with a category from the
 * caller into an AdManagerAdRequest, so it depends on the same initialization.
 */
package com.lorlemex.norlavik.namazmodule.view.base.adversitement

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest

object AdvertisementManager {
    private const val REQUEST_APP = "request_app"
    private const val QIBLA_CATEGORY = "kiblebulucu_kategori"
    /**
     * Set from the Context's package name and read by every lookup below; it stays null until
     * initializePackageName runs.
     */
    private var packageName: String? = null

    fun initializePackageName(context: Context) {
        packageName = context.packageName
    }

    fun appName(): String {
        // The return inside run is non-local, so a missing package name ends the whole function
        // with an empty string.
        val packageName =
            this.packageName ?: kotlin.run {
                println("DEBUG: <AdvertisementManager> packageName is not initialized.")
                return ""
            }
        // A package that matches no entry gives null, which falls through to the else branch.
        val appType = ApplicationType.entries.find { it.packageName == packageName }
        return when (appType) {
            ApplicationType.FANATIK -> "brandone_android"
            ApplicationType.HURRIYET -> "brandthree_android"
            ApplicationType.MILLIYET -> "brandfour_android"
            ApplicationType.SELSANO -> "brandfive_android"
            ApplicationType.CNNTURK -> "brandsix_android"
            ApplicationType.POSTA -> "brandtwo_android"
            else -> "kible_android"
        }
    }

    fun getAdUnit(type: AdUnitType): String {
        val packageName =
            this.packageName ?: kotlin.run {
                println("DEBUG: <AdvertisementManager> packageName is not initialized.")
                return ""
            }
        val appType = ApplicationType.entries.find { it.packageName == packageName }
        return when (appType) {
            // Each matched type picks its own base path, and adUnitPath appends the placement
            // suffix; two types can share the same base.
            ApplicationType.FANATIK -> adUnitPath(type, "/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE_1/kiblebulucu_android")
            ApplicationType.POSTA -> adUnitPath(type, "/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE_1/kiblebulucu_android")
            ApplicationType.HURRIYET -> adUnitPath(type, "/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE_2/kiblebulucu_android")
            ApplicationType.MILLIYET -> adUnitPath(type, "/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE_3/kiblebulucu_android")
            ApplicationType.SELSANO -> adUnitPath(type, "/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE_4/kiblebulucu_android")
            ApplicationType.CNNTURK -> adUnitPath(type, "/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE_5/kiblebulucu_android")
            ApplicationType.STANDALONE -> adUnitPath(type, "/YOUR_NETWORK_CODE/kiblebulucu_android")
            else -> "/YOUR_NETWORK_CODE/kiblebulucu_android"
        }
    }

    fun getDeepLinkBase(): String {
        val packageName =
            this.packageName ?: kotlin.run {
                println("DEBUG: <AdvertisementManager> packageName is not initialized.")
                return ""
            }
        val appType = ApplicationType.entries.find { it.packageName == packageName }
        return when (appType) {
            ApplicationType.FANATIK -> "brandone"
            ApplicationType.HURRIYET -> "brandthree"
            ApplicationType.MILLIYET -> "brandfour"
            ApplicationType.SELSANO -> "tvchannel"
            ApplicationType.CNNTURK -> "brandsix"
            ApplicationType.POSTA -> "brandtwo"
            else -> "kible_standalone"
        }
    }

    /**
     * Adds two custom targeting pairs: the value from appName, which is empty before
     * initialization, and the category's rawValue.
     */
    fun handleAdRequest(category: AdCategory): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()
        builder.addCustomTargeting(REQUEST_APP, appName())
        builder.addCustomTargeting(QIBLA_CATEGORY, category.rawValue)
        return builder.build()
    }

    /**
     * Appends the placement folder and size for the unit type. For example, base P with STICKY
     * gives P/diger/320x50_sticky.
     */
    private fun adUnitPath(
        type: AdUnitType,
        path: String,
    ): String =
        when (type) {
            AdUnitType.ANASAYFA -> "$path/anasayfa/320x50"
            AdUnitType.STICKY -> "$path/diger/320x50_sticky"
        }
}
