/*
 * Closed set of four screen orientations chosen through PlayerParameters.orientation, which
 * defaults to Landscape; data objects give readable toString output.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

@PublicApi
sealed class Orientation {
    @PublicApi
    data object Landscape: Orientation()
    @PublicApi
    data object Portrait: Orientation()
    @PublicApi
    data object ReverseLandscape: Orientation()
    @PublicApi
    data object ReversePortrait: Orientation()
}
