package com.dailymotion.player.android.sdk.cast.controls

import android.content.Context
import android.widget.FrameLayout

/**
 * The view shown over the player while the video plays on a cast device.
 */
internal class CastControlsView(context: Context) : FrameLayout(context)
