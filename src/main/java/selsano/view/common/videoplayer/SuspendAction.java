/*
 * One coroutine body class with four behaviours chosen by kind. Kinds 0 and 1 check whether a
 * player is playing and request ads when it is not, returning whether it was playing. Kinds 2 and
 * 3 refresh picture-in-picture actions and return false. create builds a copy with the same kind
 * and target, invoke creates and runs such a copy with Unit, and invokeSuspend does its work
 * without suspending.
 */
package selsano.view.common.videoplayer;

import app.result.CoroutineResults;

import selsano.view.core.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.pip.PipController;

public final class SuspendAction extends SuspendLambda implements Function1<Object, Object> {

    /**
     * 0 means a DailymotionVideoPlayer target, 1 a BaseVideoPlayer, 2 a PipController, and 3 or
     * any other value a MainActivity.
     */
    public final int kind;
    /**
     * Cast according to kind in every method, so a target of the wrong type for its kind fails
     * with a ClassCastException.
     */
    public final Object target;

    public SuspendAction(Object obj, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendAction((DailymotionVideoPlayer) this.target, continuation, 0);
            case 1:
                return new SuspendAction((BaseVideoPlayer) this.target, continuation, 1);
            case 2:
                return new SuspendAction((PipController) this.target, continuation, 2);
            default:
                // Any kind outside 0 to 2 is rebuilt as kind 3.
                return new SuspendAction((MainActivity) this.target, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SuspendAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((SuspendAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                // The body's result is dropped and false is returned, the same value that body
                // yields.
                return Boolean.FALSE;
            default:
                ((SuspendAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean result;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resumed value carries a failure, before any work is done.
                CoroutineResults.throwOnFailure(obj);
                DailymotionVideoPlayer dailymotionVideoPlayer2 = (DailymotionVideoPlayer) this.target;
                // A playing player yields true and no ad request; an idle one gets an ad request
                // and yields false.
                if (dailymotionVideoPlayer2.isPlaying()) {
                    result = true;
                } else {
                    dailymotionVideoPlayer2.requestAds();
                    result = false;
                }
                return Boolean.valueOf(result);
            case 1:
                CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                BaseVideoPlayer baseVideoPlayer2 = (BaseVideoPlayer) this.target;
                if (baseVideoPlayer2.isPlaying()) {
                    result = true;
                } else {
                    baseVideoPlayer2.requestAds();
                    result = false;
                }
                return Boolean.valueOf(result);
            case 2:
                CoroutineSingletons coroutineState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                ((PipController) this.target).updatePipActions();
                return Boolean.FALSE;
            default:
                CoroutineSingletons coroutineState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(obj);
                ((PipController) ((MainActivity) this.target).getPipController()).updatePipActions();
                return Boolean.FALSE;
        }
    }
}
