/*
 * Immutable value holding a player error's code, title and message.
 */
package com.dailymotion.player.android.sdk.webview.error

import com.dailymotion.player.android.sdk.utils.PublicApi

@PublicApi
data class PlayerError(val code: String, val title: String, val message: String)
