package com.dailymotion.player.android.sdk.ads

import android.content.Context
import com.dailymotion.player.android.sdk.ads.gms.AdvertisingIdFetcher
import com.dailymotion.player.android.sdk.ads.utils.AdsMarker

/**
 * The ads part of the SDK, bundled with the player: the advertising id it read last and which ad
 * libraries can be used. IMA is used when its classes are present; the OM SDK partner build is not
 * bundled, so OMID is not available.
 */
@AdsMarker
object DailymotionAds {
    private val advertisingIdFetcher = AdvertisingIdFetcher()
    private var advertisingId: String? = null
    private var limitAdTrackingEnabled: Boolean? = null

    fun isAvailable(): Boolean = true

    fun isImaAvailable(): Boolean = try {
        Class.forName("com.google.ads.interactivemedia.v3.api.ImaSdkFactory")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    fun imaVersion(): String = IMA_VERSION

    fun isOmidAvailable(): Boolean = false

    fun advertisingId(): String? = advertisingId

    fun isLimitAdTrackingEnabled(): Boolean? = limitAdTrackingEnabled

    fun setAdvertisingId(id: String?) {
        advertisingId = id
    }

    fun setIsLimitAdTrackingEnabled(enabled: Boolean?) {
        limitAdTrackingEnabled = enabled
    }

    /**
     * Reads the advertising id once; without Play services the values stay unknown.
     */
    suspend fun fetchAdvertisingInfo(context: Context) {
        try {
            advertisingIdFetcher.fetchAdvertisingId(context)
        } catch (e: Exception) {
            AdLogger.log("Advertising id not available: ${e.message}")
        }
    }

    private const val IMA_VERSION = "3.28.1"
}
