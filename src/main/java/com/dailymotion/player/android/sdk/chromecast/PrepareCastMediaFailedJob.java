/*
 * A coroutine body run after cast media preparation fails. It logs the failure with the app name
 * and tag, then passes the player view to the setup listener's success callback.
 */
package com.dailymotion.player.android.sdk.chromecast;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.webview.SetupRequest;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * 处理准备投射媒体失败的作业。
 */
public final class PrepareCastMediaFailedJob extends coroutine.impl.ArityLambda implements Function2<Object, Object, Object> {

    public final SetupRequest playerInfo;
    public final String tag;

    public PrepareCastMediaFailedJob(SetupRequest setupRequest, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.playerInfo = setupRequest;
        this.tag = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh job carrying the same setup request and tag; invoke builds one
        // and runs its body at once with Unit as the resumed value.
        return new PrepareCastMediaFailedJob(this.playerInfo, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrepareCastMediaFailedJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any logging or listener call.
        ResultKt.throwOnFailure(obj);
        PlayerLogger.validateMessage(this.playerInfo.appName + " prepareCastMedia KO: " + this.tag);
        // The listener is optional; when present it receives the success callback even on this
        // failure path, so a missing cast media does not block setup from completing.
        Dailymotion.PlayerSetupListener onSuccess = this.playerInfo.listener;
        if (onSuccess != null) {
            onSuccess.onPlayerSetupSuccess(this.playerInfo.view);
        }
        return Unit.INSTANCE;
    }
}
