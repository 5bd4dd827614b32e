package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.webview.SetupRequest;
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController;
import com.dailymotion.player.android.sdk.webview.bridge.CastModeEnteredEvent;
import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateRequestEvent;

import coroutines.w;

import app.result.o_2;

import tl.p_2;

import u6.m_2;

/**
 * 作业的目的是只检查玩家当前是否正在进行演员表演，
 * 如果是，将 WebViewController 和 castSession 绑定到一个相同的“状态”。
 * <p>
 * 接收到播放器的状态后，下一步将依赖于
 *
 * @see PlayerStateReceiver
 */
public final class RetrievePlayerStateJob extends ll.i_2 implements p_2 {
    public final CastWrapper castSession;
    public final WebViewPlayerController playerState;
    public final String tag;
    public final SetupRequest playerInfo;

    /**
     * Takes the cast session, setup request, controller and tag so each new instance from create
     * carries the same values.
     */
    public RetrievePlayerStateJob(CastWrapper castSession, SetupRequest playerInfo, WebViewPlayerController playerState, String tag, jl.d_2 continuation) {
        super(2, continuation);
        this.castSession = castSession;
        this.playerState = playerState;
        this.tag = tag;
        this.playerInfo = playerInfo;
    }


    @Override
    public jl.d_2 create(Object value, jl.d_2 completion) {
        CastWrapper castSession = this.castSession;
        WebViewPlayerController playerState = this.playerState;
        String tag = this.tag;
        return new RetrievePlayerStateJob(castSession, this.playerInfo, playerState, tag, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh job for this run and executes it with a unit result.
        return ((RetrievePlayerStateJob) this.create((w) p1, (jl.d_2) p2)).invokeSuspend(o_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kl.a_2 suspended = kl.a_2.COROUTINE_SUSPENDED;
        m_2.E(result);
        CastWrapper castSession = this.castSession;

        // A running cast session is only checked when the cast SDK is available. Without the SDK
        // this step is skipped and the state is still requested.
        if (Dailymotion.INSTANCE.isCastSdkAvailable()) {
            CastManager castManager = castSession.castManager;
            if (castManager != null && castManager.isCastSessionRunning()) {
                WebViewPlayerController playerState = this.playerState;
                // Cast mode is announced and play-then-pause is scheduled before the player state
                // is requested.
                playerState.messenger.send(new CastModeEnteredEvent());
                CastWrapper.playThenPauseOnStart(this.castSession, this.playerState);
            }
        }

        LogUtils.appendAndLog(new StringBuilder("==> "), this.tag, " Retrieving player state ... ");
        WebViewPlayerController playerState = this.playerState;
        // The receiver is installed before the request is sent, so a prompt reply finds it.
        playerState.stateListener = new PlayerStateReceiver(this.tag, this.castSession, this.playerInfo, playerState);
        playerState.messenger.send(new PlayerStateRequestEvent());
        return o_2.a;
    }
}
