/*
 * Public options for one player. PlayerCreationTask turns scaleMode, mute, startTime, loop and
 * customParams into query parameters of the player page URL.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

@PublicApi
class PlayerParameters(
    val customParams: Map<String, String>? = null,
    val scaleMode: ScaleMode = ScaleMode.Fit,
    val mute: Boolean = false,
    val startTime: Long = 0,
    val loop: Boolean = false,
    val allowAAID: Boolean = true,
    val orientation: Orientation = Orientation.Landscape,
) {
    internal var customAppName: String? = null
    internal var envUrl: UrlEndpoint = GeoEndpoint.INSTANCE
    /**
     * Entries go into the URL verbatim after every other parameter.
     */
    internal val queryStringParameterMap = mutableMapOf<String, String>()
}
