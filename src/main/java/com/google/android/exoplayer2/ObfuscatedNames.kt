@file:JvmName("ObfuscatedNames")

package com.google.android.exoplayer2

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/*
 * ExoPlayer 2.19 under the shrunk names the player code was decompiled with: each name is the
 * library type or member it stands for.
 */
typealias n0_2 = ExoPlayer
typealias y_2 = Player
typealias g_2 = Player
typealias x_2 = ExoPlayer.Builder
typealias s1_2 = MediaItem
typealias m2_2 = PlaybackException
typealias n3_2 = Timeline
typealias k3_2 = Timeline.Period
typealias o2_2 = DeviceInfo
typealias p2_2 = Player.Commands
typealias q2_2 = PlaybackParameters
typealias q3_2 = TrackSelectionParameters
typealias s2_2 = Player.PositionInfo
typealias u1_2 = MediaMetadata

fun ExoPlayer.Builder.a(): ExoPlayer = build()

fun Player.Y(): Long = currentPosition
fun Player.d0(): Long = duration
fun Player.g(): Boolean = isPlaying
fun Player.W(): Int = currentMediaItemIndex
fun Player.X(): Int = currentPeriodIndex
fun Player.a0(): Timeline = currentTimeline
fun Player.F0(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)
fun Player.N0(volume: Float) = setVolume(volume)
fun Player.H(listener: Player.Listener) = addListener(listener)
fun Player.z0(listener: Player.Listener) = removeListener(listener)
fun Player.y0() = release()
fun Player.x0() = prepare()
fun Player.O0() = stop()
fun Player.t0(): Boolean = isDeviceMuted
fun Player.q0(): VideoSize? = videoSize

/** seekTo within the current item; the command (5: seek in the current item) is the library's. */
fun Player.i(command: Int, positionMs: Long) = seekTo(positionMs)

/** seekTo(item, position); repeating the current item is the library's own concern. */
fun Player.h(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) = seekTo(mediaItemIndex, positionMs)

fun Player.m(mediaItem: MediaItem, startPositionMs: Long) = setMediaItem(mediaItem, startPositionMs)

fun Timeline.s(): Boolean = isEmpty
fun Timeline.i(periodIndex: Int, period: Timeline.Period, setIds: Boolean): Timeline.Period = getPeriod(periodIndex, period, setIds)

/**
 * The player listener under its shrunk name: each library callback hands on to the short name the
 * tree's listeners override (all empty by default).
 */
interface r2_2 : Player.Listener {
    fun o(playbackState: Int) {}
    fun b(error: m2_2) {}
    fun I(metadata: Metadata) {}
    fun t(mediaMetadata: u1_2) {}
    fun m(timeline: n3_2, reason: Int) {}
    fun C(cues: List<*>) {}
    fun i(isLoading: Boolean) {}
    fun x(playWhenReady: Boolean, playbackState: Int) {}
    fun A(mediaItem: s1_2, reason: Int) {}
    fun k(commands: p2_2) {}
    fun e(repeatMode: Int) {}
    fun u(shuffleModeEnabled: Boolean) {}
    fun J(error: m2_2) {}
    fun y(reason: Int) {}
    fun q(cueGroup: CueGroup) {}
    fun a(isPlaying: Boolean) {}
    fun v(playbackParameters: q2_2) {}
    fun s(reason: Int, oldPosition: s2_2, newPosition: s2_2) {}
    fun D(videoSize: VideoSize) {}
    fun d(width: Int, height: Int) {}
    fun f(parameters: q3_2) {}
    fun c(volume: Float) {}
    fun z() {}
    fun B(skipSilenceEnabled: Boolean) {}
    fun F(deviceInfo: o2_2) {}
    fun E(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackStateChanged(playbackState: Int) = o(playbackState)
    override fun onPlayerError(error: PlaybackException) = b(error)
    override fun onMetadata(metadata: Metadata) = I(metadata)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = t(mediaMetadata)
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = m(timeline, reason)
    @Deprecated("Deprecated in ExoPlayer") override fun onCues(cues: List<Cue>) = C(cues)
    override fun onIsLoadingChanged(isLoading: Boolean) = i(isLoading)
    @Deprecated("Deprecated in ExoPlayer") override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = x(playWhenReady, playbackState)
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { if (mediaItem != null) A(mediaItem, reason) }
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = k(availableCommands)
    override fun onRepeatModeChanged(repeatMode: Int) = e(repeatMode)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = u(shuffleModeEnabled)
    override fun onPlayerErrorChanged(error: PlaybackException?) { if (error != null) J(error) }
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = y(playbackSuppressionReason)
    override fun onCues(cueGroup: CueGroup) = q(cueGroup)
    override fun onIsPlayingChanged(isPlaying: Boolean) = a(isPlaying)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = v(playbackParameters)
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) = s(reason, oldPosition, newPosition)
    override fun onVideoSizeChanged(videoSize: VideoSize) = D(videoSize)
    override fun onSurfaceSizeChanged(width: Int, height: Int) = d(width, height)
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = f(parameters)
    override fun onVolumeChanged(volume: Float) = c(volume)
    override fun onRenderedFirstFrame() = z()
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = B(skipSilenceEnabled)
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = F(deviceInfo)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = E(playWhenReady, reason)
}
