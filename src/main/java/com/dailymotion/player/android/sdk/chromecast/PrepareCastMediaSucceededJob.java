/*
 * A coroutine body run after cast media preparation succeeds. It logs the success with the app
 * name, then passes the player view to the setup listener's success callback.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.webview.SetupRequest;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * 处理准备投射媒体成功的作业。
 */
public final class PrepareCastMediaSucceededJob extends coroutine.impl.ArityLambda implements Function2<Object, Object, Object> {
    public final SetupRequest playerInfo;

    public PrepareCastMediaSucceededJob(SetupRequest playerInfo, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.playerInfo = playerInfo;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh job carrying the same setup request; invoke builds one and runs
        // its body at once with Unit as the resumed value.
        return new PrepareCastMediaSucceededJob(this.playerInfo, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PrepareCastMediaSucceededJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any logging or listener call.
        ResultKt.throwOnFailure(obj);
        LogUtils.appendAndLog(new StringBuilder(), this.playerInfo.appName, " prepareCastMedia SUCCESS");
        // The listener is optional; with none set, the job only logs.
        Dailymotion.PlayerSetupListener onSuccess = this.playerInfo.listener;
        if (onSuccess != null) {
            onSuccess.onPlayerSetupSuccess(this.playerInfo.view);
        }
        return Unit.INSTANCE;
    }
}
