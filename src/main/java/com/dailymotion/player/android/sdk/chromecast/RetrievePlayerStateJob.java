/*
 * A coroutine body that first re-attaches to a running cast session, if there is one, and then
 * asks the web player for its state. When the cast SDK is available and a session is running, the
 * web player is told it is in cast mode and the play-then-pause routine starts. Either way, a
 * PlayerStateReceiver is installed as the controller's state listener and a state request is sent;
 * that receiver continues the chain when the reply arrives.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.webview.SetupRequest;
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController;
import com.dailymotion.player.android.sdk.webview.bridge.CastModeEnteredEvent;
import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateRequestEvent;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * 作业的目的是只检查玩家当前是否正在进行演员表演，
 * 如果是，将 WebViewController 和 castSession 绑定到一个相同的“状态”。
 * <p>
 * 接收到播放器的状态后，下一步将依赖于
 *
 * @see PlayerStateReceiver
 */
public final class RetrievePlayerStateJob extends coroutine.impl.ArityLambda implements Function2<Object, Object, Object> {
    public final CastWrapper castSession;
    public final WebViewPlayerController playerState;
    public final String tag;
    public final SetupRequest playerInfo;

    public RetrievePlayerStateJob(CastWrapper castSession, SetupRequest playerInfo, WebViewPlayerController playerState, String tag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.castSession = castSession;
        this.playerState = playerState;
        this.tag = tag;
        this.playerInfo = playerInfo;
    }


    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        CastWrapper castSession = this.castSession;
        WebViewPlayerController playerState = this.playerState;
        String tag = this.tag;
        // The setup request is passed second, matching the constructor's parameter order rather
        // than the field order.
        return new RetrievePlayerStateJob(castSession, this.playerInfo, playerState, tag, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh job for the given continuation and runs its body at once with Unit as the
        // resumed value.
        return ((RetrievePlayerStateJob) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any cast or bridge work.
        ResultKt.throwOnFailure(result);
        CastWrapper castSession = this.castSession;

        // Both checks must pass: the cast manager is consulted only when the cast SDK is
        // available, and a null manager counts as no running session.
        if (Dailymotion.INSTANCE.isCastSdkAvailable()) {
            CastManager castManager = castSession.castManager;
            if (castManager != null && castManager.isCastSessionRunning()) {
                WebViewPlayerController playerState = this.playerState;
                playerState.bridgeCommandSender.sendCommand(new CastModeEnteredEvent());
                CastWrapper.playThenPauseOnStart(this.castSession, this.playerState);
            }
        }

        LogUtils.appendAndLog(new StringBuilder("==> "), this.tag, " Retrieving player state ... ");
        WebViewPlayerController playerState = this.playerState;
        // The receiver is installed before the request is sent, so it is already in place for the
        // state reply; it replaces any listener set earlier.
        playerState.stateListener = new PlayerStateReceiver(this.tag, this.castSession, this.playerInfo, playerState);
        playerState.bridgeCommandSender.sendCommand(new PlayerStateRequestEvent());
        // Returns right after sending; the player state arrives later through the listener, not as
        // this job's result.
        return Unit.INSTANCE;
    }
}
