package selsano.view.common.videoplayer.galvanix

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

import android.view.View

/**
 * Same steps as ProgressBarListener, but the player is read from videoPlayer.player, so no cast is
 * needed.
 */
class ReadyProgressListener(private val videoPlayer: ExoVideoPlayer) : Player.Listener
    {
    // Only state 3 acts. When videoPlayer.player is null, removeListener is skipped while the bar is still
    // hidden.
    override fun onPlaybackStateChanged(playbackState: Int) {
        // 3: ready
        if (playbackState == 3) {
            videoPlayer.progressBar.visibility = View.GONE
            videoPlayer.player?.removeListener(this)
        }
    }
    // The remaining overrides are empty; no other event changes anything here.
    override fun onPlayerError(error: PlaybackException) {}
    override fun onMetadata(metadata: Metadata) {
    }

    override fun onMediaMetadataChanged(error: MediaMetadata) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onCues(trackGroups: List<Cue>) {

    }
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }
    override fun onMediaItemTransition(timeline: MediaItem?, reason: Int) {
    }
    override fun onAvailableCommandsChanged(playbackParameters: Player.Commands) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onCues(cues: CueGroup) {
    }

    override fun onIsPlayingChanged(loading: Boolean) {
    }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onVolumeChanged(playbackSpeed: Float) {
    }
    override fun onRenderedFirstFrame() {
    }

    override fun onSkipSilenceEnabledChanged(isPlaying: Boolean) {
    }

    override fun onDeviceInfoChanged(error: DeviceInfo) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
    }

}
