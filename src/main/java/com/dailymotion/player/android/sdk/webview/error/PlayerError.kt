package com.dailymotion.player.android.sdk.webview.error

import com.dailymotion.player.android.sdk.utils.e_2

/**
 * Being a data class, equality, hashCode and toString come from code, title and message.
 */
@e_2
data class PlayerError(val code: String, val title: String, val message: String)
