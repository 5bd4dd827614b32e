package com.dailymotion.player.android.sdk

import android.util.Log

/**
 * The SDK's debug log of bridge traffic.
 */
internal object e_2 {
    @JvmStatic
    fun a(message: String) {
        Log.d("dm_android_sdk", message)
    }
}
