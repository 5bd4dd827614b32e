package com.dailymotion.player.android.sdk.cast

/**
 * What the cast receiver plays: the video, its labels and poster, and the position reached (s).
 */
internal data class CastMedia(
    val videoId: String,
    val videoTitle: String?,
    val channelName: String?,
    val videoPosterUrl: String?,
    val mediaUrl: String?,
    val isLiveMedia: Boolean,
    val isVideoMedia: Boolean,
    val duration: Long,
    val progress: Long,
) {
    val durationSec: Long get() = duration
}
