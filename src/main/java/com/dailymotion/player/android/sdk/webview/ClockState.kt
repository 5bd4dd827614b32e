package com.dailymotion.player.android.sdk.webview

import android.content.Context
import com.dailymotion.player.android.sdk.R

/**
 * The app kind the player page is told: tablet or phone, from the SDK's bool resource.
 */
internal object ClockState {
    fun appType(context: Context): AppType =
        if (context.resources.getBoolean(R.bool.dm_sdk_player_android_sdk_is_tablet_device)) {
            AndroidTabletAppType.TABLET_APP
        } else {
            AndroidAppType.APP
        }
}
