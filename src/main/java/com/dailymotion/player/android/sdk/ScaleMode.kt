/*
 * Closed set of scale modes. Each carries the stringValue that PlayerCreationTask writes as the
 * scaleMode query parameter; PlayerParameters defaults to Fit.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

@PublicApi
sealed class ScaleMode(
    val stringValue: String
) {
    @PublicApi
    object Fit: ScaleMode("fit")
    @PublicApi
    object Fill: ScaleMode("fill")
    @PublicApi
    object FillRight: ScaleMode("fillRight")
    @PublicApi
    object FillTop: ScaleMode("fillTop")
    @PublicApi
    object FillLeft: ScaleMode("fillLeft")
    @PublicApi
    object FillBottom: ScaleMode("fillBottom")
}
