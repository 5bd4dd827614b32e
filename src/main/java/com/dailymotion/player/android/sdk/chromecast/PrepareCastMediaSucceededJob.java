package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.webview.SetupRequest;

import coroutines.w;

import app.result.o_2;

import tl.p_2;

import u6.m_2;

/**
 * 处理准备投射媒体成功的作业。
 */
public final class PrepareCastMediaSucceededJob extends ll.i_2 implements p_2 {
    public final SetupRequest playerInfo;

    /**
     * The setup request supplies the log prefix, the listener and the view to report.
     */
    public PrepareCastMediaSucceededJob(SetupRequest playerInfo, jl.d_2 continuation) {
        super(2, continuation);
        this.playerInfo = playerInfo;
    }

    @Override
    public jl.d_2 create(Object obj, jl.d_2 continuation) {
        return new PrepareCastMediaSucceededJob(this.playerInfo, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PrepareCastMediaSucceededJob) create((w) obj, (jl.d_2) obj2)).invokeSuspend(o_2.a);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kl.a_2 coroutineState = kl.a_2.COROUTINE_SUSPENDED;
        m_2.E(obj);
        LogUtils.appendAndLog(new StringBuilder(), this.playerInfo.appName, " prepareCastMedia SUCCESS");
        Dailymotion.PlayerSetupListener onSuccess = this.playerInfo.listener;
        // A null listener means nothing is notified, and the job still completes with a unit
        // result.
        if (onSuccess != null) {
            onSuccess.onPlayerSetupSuccess(this.playerInfo.view);
        }
        return o_2.a;
    }
}
