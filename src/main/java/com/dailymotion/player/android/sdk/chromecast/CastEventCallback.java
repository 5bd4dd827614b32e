/*
 * Reacts to cast controller events by switching the PlayerView between cast and local mode and
 * keeping the web player controller in step. Session start and end are reported to the web player
 * through bridge commands. Load failures, media errors and the end of cast playback all leave cast
 * mode and call play locally, seeking first when a cast position or duration is known. A
 * successful load, or media already cast while the local video is not playing, goes through
 * CastWrapper.playThenPauseOnStart.
 */
package com.dailymotion.player.android.sdk.chromecast;

import android.widget.Toast;

import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.ima.ImaState;
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController;
import com.dailymotion.player.android.sdk.webview.bridge.AlreadyPlayingEvent;
import com.dailymotion.player.android.sdk.webview.bridge.CastModeEnteredEvent;
import com.dailymotion.player.android.sdk.webview.bridge.CastModeExitedEvent;

/**
 * 用于接收来自 {@linkplain CastControlsViewController} 的事件，并随后控制 {@linkplain WebViewPlayerController} 的内容。
 */
public final class CastEventCallback implements CastControlsViewController.Callback {

    public final String tag;
    public final WebViewPlayerController playerState;
    public final PlayerView playerView;
    public final CastMedia castMedia;
    public final CastWrapper castSession;

    public CastEventCallback(String tag, WebViewPlayerController playerState, PlayerView playerView, CastMedia castMedia, CastWrapper castSession) {
        this.tag = tag;
        this.playerState = playerState;
        this.playerView = playerView;
        this.castMedia = castMedia;
        this.castSession = castSession;
    }

    @Override
    public void onCastLoadFailure(String error, Integer errorCode) {
        WebViewPlayerController playerState = this.playerState;

        LogUtils.appendAndLog(
                new StringBuilder("==> ["),
                playerState.logTag,
                "] playThenPauseOnStart: not needed anymore");
        // The play-then-pause flag and the IMA pending pause are cleared before local playback
        // resumes below; the IMA part is skipped when no IMA state exists.
        playerState.playThenPauseOnStart = false;
        ImaState imaState = playerState.imaWrapper;
        if (imaState != null) {
            imaState.pendingPause = false;
        }

        // Cast mode is left before play is called, then the error type and detailed code are shown
        // in a long toast.
        playerView.exitCastMode$sdk_release();
        playerView.play();
        String toast = "Received error from chromecast: type=" + error + ", detailedErrorCode=" + errorCode;
        Toast.makeText(playerView.getContext(), toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCastLoadSuccess() {
        LogUtils.appendAndLog(new StringBuilder("==> "), tag, " onCastLoadSuccess");
        // A successful load hands off to the shared play-then-pause routine with this session and
        // controller.
        CastWrapper.playThenPauseOnStart(castSession, playerState);
    }

    @Override
    public void onCastSessionEnded() {
        LogUtils.appendAndLog(new StringBuilder("==> "), tag, " exitCastMode");
        // The web player is told first that cast mode ended, then the view leaves cast mode.
        playerState.bridgeCommandSender.sendCommand(new CastModeExitedEvent());
        playerView.exitCastMode$sdk_release();
    }

    @Override
    public void onCastSessionStarted() {
        LogUtils.appendAndLog(new StringBuilder("==> "), tag, " enterCastMode");
        // The steps run in order: notify the web player, pause local playback if it is running,
        // then switch the view into cast mode, so the video does not keep playing locally while
        // casting.
        playerState.bridgeCommandSender.sendCommand(new CastModeEnteredEvent());
        playerState.pauseIfPlaying();
        playerView.enterCastMode$sdk_release();
    }

    @Override
    public void onMediaAlreadyCasted() {
        LogUtils.appendAndLog(new StringBuilder("==> "), tag, " onMediaAlreadyPlaying");
        WebViewPlayerController playerState = this.playerState;
        // If the local video is playing, the web player is only told the media is already playing;
        // otherwise the same play-then-pause path as a fresh load runs.
        if (playerState.videoPlaying) {
            playerState.bridgeCommandSender.sendCommand(new AlreadyPlayingEvent());
        } else {
            CastWrapper.playThenPauseOnStart(castSession, playerState);
        }
    }

    @Override
    public void onMediaCastEnding(long streamPositionMs) {
        PlayerLogger.validateMessage("==> " + this.tag + " onMediaCastSuspended streamPositionMs=" + streamPositionMs);
        playerView.exitCastMode$sdk_release();
        // The cast reports milliseconds while seekTo is given whole seconds; integer division
        // drops the remainder, so 65432 ms seeks to 65 s.
        playerView.seekTo(streamPositionMs / 1000);
        playerView.play();
    }

    @Override
    public void onMediaCastFinished() {
        LogUtils.appendAndLog(new StringBuilder("==> "), tag, " onMediaCastFinished");
        playerView.exitCastMode$sdk_release();
        // Seeks to the cast media's full duration before playing locally; if the controller then
        // reports the video playing, the same seek is issued again.
        playerView.seekTo(castMedia.getDurationSec());
        playerView.play();
        if (playerState.videoPlaying) {
            PlayerLogger.validateMessage("==> " + tag + " onMediaCastFinished seek to " + castMedia.getDurationSec());
            playerView.seekTo(castMedia.getDurationSec());
        }
    }

    @Override
    public void onMediaError(CastMedia media, String error, Integer errorCode) {
        // Handles a media error like a load failure, but leaves the play-then-pause flags and the
        // IMA pending pause untouched.
        playerView.exitCastMode$sdk_release();
        playerView.play();
        String toast = "Received error from chromecast: type=" + error + ", detailedErrorCode=" + errorCode;
        Toast.makeText(playerView.getContext(), toast, Toast.LENGTH_LONG).show();
    }
}
