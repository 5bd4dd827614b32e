package com.dailymotion.player.android.sdk.ads.omid

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.AdLogger
import com.dailymotion.player.android.sdk.ads.utils.AdsMarker
import org.json.JSONObject

/**
 * OM measurement of the player's web ads. The partner build of the OM SDK is not bundled, so no
 * partner or SDK version is reported; once activated it reads the ad events of the page.
 */
@AdsMarker
internal object OmidManager {
    private var omidScript: String? = null

    fun omidPartnerVersion(): String? = null

    fun omidPartnerName(): String? = null

    fun omidSdkVersion(): String? = null

    fun activateIfNeeded(context: Context) {
        if (omidScript == null) {
            omidScript = OmidResourceLoader.loadOmidScript(context)
        }
    }

    fun onPlayerEvent(webView: WebView, message: String) {
        if (omidScript == null) return
        try {
            val json = JSONObject(message)
            val event = OmidEventParser.parseEvent(json.getString("event"), webView.hashCode().toString(), json)
            if (event != null) {
                AdLogger.log("omid event: $event")
            }
        } catch (e: Exception) {
            AdLogger.log("omid event not read: ${e.localizedMessage}")
        }
    }
}
