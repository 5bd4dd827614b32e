/*
 * A VideoView subclass that can be inflated from XML through the two-argument constructor; its
 * size-change override only delegates to VideoView.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView
import com.dailymotion.player.android.sdk.ads.utils.AdsMarker

@AdsMarker
class DmImaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
    }
}
