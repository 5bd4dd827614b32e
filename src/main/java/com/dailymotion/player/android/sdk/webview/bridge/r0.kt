/*
 * Gathers app and device data from the bridge's container and turns it into a single JSON string
 * for the JS player. It logs that string with the bridge's player ID before returning it.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class r0(private val bridge: JavascriptBridge) {

    /**
     * Builds the internal data JSON handed to the JS player
     */
    suspend operator fun invoke(): String {
        // Suspends until the container has built the data from the bridge's context.
        val internalData = bridge.container.buildInternalData(bridge.context)

        val jsonObject = JSONObject().apply {
            // These fixed values are the same on every call. Only the keys below them change with
            // the container's data.
            put("delegateFullscreen", true)
            put("sdkVersion", "2.1.0")
            put("appType", internalData.appType.appName)
            put("appName", internalData.appName)
            put("pubtool", "androidSdk")
            put("trackingAllowed", internalData.trackingAllowed)
            // Each nullable value gets its key only when it is non-null, so a missing value drops
            // its key from the JSON.
            internalData.deviceId?.let { put("deviceId", it) }
            internalData.limitAdTracking?.let { put("limitAdTracking", it) }
            internalData.omVersion?.let { put("omVersion", it) }
            internalData.omPartner?.let { put("omPartner", it) }
            internalData.omSdk?.let { put("omSdk", it) }
            internalData.ima?.let { put("ima", it) }
            put("nativeChromecastStarted", internalData.nativeChromecastStarted)
        }.toString()

        com.dailymotion.player.android.sdk.e_2.a("[${bridge.playerId}] Received js command: dmInternalData: $jsonObject")

        return jsonObject
    }
}
