/*
 * Holds one immutable record of app identity, tracking consent, ad id, ad-measurement versions and
 * cast state, filled by InternalDataBuilder and rendered as text by its own toString.
 */
package com.dailymotion.player.android.sdk.webview

internal data class InternalData(
    val appType: AppType,
    val appName: String,
    val trackingAllowed: Boolean,
    val deviceId: String?,
    val limitAdTracking: Boolean?,
    val omVersion: String?,
    val omSdk: String?,
    val omPartner: String?,
    val ima: String?,
    val nativeChromecastStarted: Boolean,
) {

    /**
     * Replaces the data class default: it adds fixed delegateFullScreen, sdkVersion and pubtool
     * entries held in no field, and string templates print absent nullable fields as "null".
     */
    override fun toString(): String {
        return "InternalData(" +
                "delegateFullScreen=true, " +
                "sdkVersion=2.1.0, " +
                "appType=$appType, " +
                "appName=$appName, " +
                "pubtool=androidSdk, " +
                "trackingAllowed=$trackingAllowed, " +
                "deviceId=$deviceId, " +
                "limitAdTracking=$limitAdTracking, " +
                "omVersion=$omVersion, " +
                "omSdk=$omSdk, " +
                "omPartner=$omPartner, " +
                "ima=$ima, " +
                "nativeChromecastStarted=$nativeChromecastStarted" +
                ")"
    }
}
