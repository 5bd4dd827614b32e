package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class r0(private val bridge: s0_2) {

    /**
     * Builds the internal data JSON handed to the JS player
     */
    suspend operator fun invoke(): String {
        val internalData = bridge.b.a(bridge.a)

        // Null optional fields are left out of the JSON entirely, not written as null.
        val jsonObject = JSONObject().apply {
            put("delegateFullscreen", true)
            put("sdkVersion", "2.1.0")
            put("appType", internalData.a.a)
            put("appName", internalData.b)
            put("pubtool", "androidSdk")
            put("trackingAllowed", internalData.c)
            internalData.d?.let { put("deviceId", it) }
            internalData.e?.let { put("limitAdTracking", it) }
            internalData.f?.let { put("omVersion", it) }
            internalData.h?.let { put("omPartner", it) }
            internalData.g?.let { put("omSdk", it) }
            internalData.i?.let { put("ima", it) }
            put("nativeChromecastStarted", internalData.j)
        }.toString()

        com.dailymotion.player.android.sdk.e_2.a("[${bridge.d}] Received js command: dmInternalData: $jsonObject")

        // Returns the serialized text, not the JSONObject.
        return jsonObject
    }
}
