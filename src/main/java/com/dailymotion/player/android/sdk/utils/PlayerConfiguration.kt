/*
 * Carries a nullable player id and ads-controls flag into the bridge setup.
 */
package com.dailymotion.player.android.sdk.utils

internal data class PlayerConfiguration(
    val playerId: String?,
    val enableAdsControls: Boolean?,
)
