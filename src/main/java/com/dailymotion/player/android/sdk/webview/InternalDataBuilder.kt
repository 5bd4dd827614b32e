/*
 * Collects the values for an InternalData record from the ads, OMID, IMA and cast helpers, the
 * player parameters and the context. Ad fields are read only when the ads SDK check passes, with
 * OMID and IMA nested under their own checks, so each missing component leaves its fields null.
 * The cast state is read on the main dispatcher. This makes the builder a suspend function that
 * must be called from a coroutine.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.chromecast.CastWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InternalDataBuilder(
    private val playerParameters: PlayerParameters,
    private val chromecastState: CastWrapper,
) {

    suspend fun buildInternalData(context: Context): InternalData {

        // Every optional value starts null and stays null unless the check guarding it below
        // passes.
        var advertisingId: String? = null
        var isLimitAdTrackingEnabled: Boolean? = null
        var omidPartnerVersion: String? = null
        var omidPartnerName: String? = null
        var omidSdkVersion: String? = null
        var imaVersion: String? = null

        // Without the ads SDK, OMID and IMA are not even queried, so all six optional values stay
        // null.
        if (Dailymotion.isAdsSdkAvailable()) {
            advertisingId = DailymotionAds.advertisingId()
            isLimitAdTrackingEnabled = DailymotionAds.isLimitAdTrackingEnabled()

            if (DailymotionAds.isOmidAvailable()) {
                omidPartnerVersion = OmidManager.omidPartnerVersion()
                omidPartnerName = OmidManager.omidPartnerName()
                omidSdkVersion = OmidManager.omidSdkVersion()
            }

            if (DailymotionAds.isImaAvailable()) {
                imaVersion = DailymotionAds.imaVersion()
            }
        }

        // The cast check is repeated inside withContext, and a null castManager counts as no
        // running session, so the result is false whenever cast is unavailable.
        val chromecastStarted = if (Dailymotion.isCastSdkAvailable()) {
            // The session query runs on Dispatchers.Main, and the coroutine resumes on the
            // caller's dispatcher afterwards.
            withContext(Dispatchers.Main) {
                Dailymotion.isCastSdkAvailable() &&
                        (chromecastState.castManager?.isCastSessionRunning() ?: false)
            }
        } else {
            false
        }

        // A custom app name wins; for example, a null customAppName yields the application's
        // package name.
        val appName = playerParameters.customAppName ?: context.applicationContext.packageName
        val appType = ClockState.appType(context)

        // trackingAllowed mirrors allowAAID even when no advertising id was read, so it can be
        // true while deviceId is null.
        return InternalData(
            appType = appType,
            appName = appName,
            trackingAllowed = playerParameters.allowAAID,
            deviceId = advertisingId,
            limitAdTracking = isLimitAdTrackingEnabled,
            omVersion = omidPartnerVersion,
            omSdk = omidSdkVersion,
            omPartner = omidPartnerName,
            ima = imaVersion,
            nativeChromecastStarted = chromecastStarted,
        )
    }
}
