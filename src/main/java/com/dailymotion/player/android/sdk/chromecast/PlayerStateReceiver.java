/*
 * Receives the player state once the web player answers a state request, logs it, and starts the
 * video metadata fetch step. That step gets the cast wrapper, the received state, the log tag, the
 * setup request, the view and the controller.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.SetupRequest;
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
/**
 * 任务结束后，下一步将获取视频的元数据。
 */
public final class PlayerStateReceiver implements PlayerStateListener {

    public final String tag;
    public final CastWrapper castSession;
    public final SetupRequest eventSink;
    public final WebViewPlayerController playerState;

    public PlayerStateReceiver(String tag, CastWrapper castSession, SetupRequest eventSink, WebViewPlayerController playerState) {
        this.tag = tag;
        this.castSession = castSession;
        this.eventSink = eventSink;
        this.playerState = playerState;
    }


    @Override
    public void onPlayerStateReceived(PlayerView view, PlayerEvent.PlayerState playerState) {

        PlayerLogger.validateMessage("==> " + this.tag + " Retrieving player state SUCCESS");
        // The parameter playerState is the received state, while this.playerState is the
        // controller. The fetch runs in a new coroutine scope on the main dispatcher rather than
        // inside this callback.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, null, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new VideoMetadataFetch(this.castSession, playerState, this.tag, this.eventSink, view, this.playerState).invoke(continuation), 3);
    }
}
