/*
 * Relays native IMA ad callbacks into the player's web bridge. Most callbacks just wrap their
 * argument in the matching bridge event and send it through the shared ImaState's eventBridge.
 * Three callbacks also settle a pending pause request held in ImaState: a started ad answers it
 * with TRUE, a loader or manager error answers it with FALSE, and each then pauses the ad
 * container if content is paused. The content pause and resume callbacks flip
 * ImaState.contentPaused and change which view the PlayerView brings to the front, which decides
 * whether pauseAdIfContentPaused later acts. The fullscreen callbacks send nothing over the bridge
 * and only reach the PlayerView, if it is still alive.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.LogUtils;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaCallback;
import com.dailymotion.player.android.sdk.webview.bridge.AdDurationChangeEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdErrorAltEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdsLoaderErrorEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AdTimeUpdateEvent;
import com.dailymotion.player.android.sdk.webview.bridge.AllAdsCompletedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ClickedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.CompleteAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ContentPauseRequestedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ContentResumeRequestedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.FirstQuartileAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ImpressionAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.LoadedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.MidpointAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.PauseAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ResumeAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.SkippedAdEvent;
import com.dailymotion.player.android.sdk.webview.bridge.ThirdQuartileAdEvent;

import java.util.Set;

import kotlin.jvm.functions.Function1;
public final class ImaEventForwarder implements ImaCallback {
    /**
     * Shared mutable state. This forwarder reads and writes pendingPause, pauseCallback and
     * contentPaused on it, so every other holder of the same ImaState sees these changes.
     */
    public final ImaState state;

    public ImaEventForwarder(ImaState state) {
        this.state = state;
    }

    @Override
    public final void adClicked() {
        state.eventBridge.sendCommand(new ClickedAdEvent());
    }

    @Override
    public final void adComplete() {
        state.eventBridge.sendCommand(new CompleteAdEvent());
    }

    /**
     * The duration string is forwarded exactly as received, with no parsing or validation.
     */
    @Override
    public final void adDurationChange(String duration) {
        state.eventBridge.sendCommand(new AdDurationChangeEvent(duration));
    }

    @Override
    public final void adFirstQuartile() {
        state.eventBridge.sendCommand(new FirstQuartileAdEvent());
    }

    @Override
    public final void adMidPoint() {
        state.eventBridge.sendCommand(new MidpointAdEvent());
    }

    @Override
    public final void adPause() {
        state.eventBridge.sendCommand(new PauseAdEvent());
    }

    /**
     * The progress time is passed on as the raw string, just like the duration above.
     */
    @Override
    public final void adProgress(String time) {
        state.eventBridge.sendCommand(new AdTimeUpdateEvent(time));
    }

    @Override
    public final void adResume() {
        state.eventBridge.sendCommand(new ResumeAdEvent());
    }

    @Override
    public final void adSkipped() {
        state.eventBridge.sendCommand(new SkippedAdEvent());
    }

    @Override
    public final void adStarted(String xml) {
        // The impression event goes out before the pending pause is handled, so the bridge
        // receives it even when the ad is paused right after.
        state.eventBridge.sendCommand(new ImpressionAdEvent(xml));
        if (state.pendingPause) {
            Set tags = PlayerLogger.enabledLevels;
            LogUtils.appendAndLog(new StringBuilder("==> ["), state.playerId, "] playThenPause: pause ad ima native");
            ImaState current = state;
            current.pendingPause = false;
            // This path answers TRUE, while both error paths answer FALSE. If no callback is set,
            // only the flag is cleared and the container pause is still attempted.
            Function1 callback = current.pauseCallback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
            // Acts only when contentPaused is true and the ad container reference still holds a
            // view; otherwise nothing happens.
            state.pauseAdIfContentPaused();
        }
    }

    @Override
    public final void adThirdQuartile() {
        state.eventBridge.sendCommand(new ThirdQuartileAdEvent());
    }

    @Override
    public final void adsLoaded() {
        state.eventBridge.sendCommand(new LoadedAdEvent());
    }

    /**
     * On a loader error, a pending pause is answered with FALSE. pendingPause is cleared first,
     * so this pause request is answered only once.
     */
    @Override
    public final void adsLoaderError(String message) {
        if (state.pendingPause) {
            Set tags = PlayerLogger.enabledLevels;
            LogUtils.appendAndLog(new StringBuilder("==> ["), state.playerId,
                    "] playThenPause: could not perform pause om ima native due to ads error");
            state.pendingPause = false;
            Function1 callback = state.pauseCallback;
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
            state.pauseAdIfContentPaused();
        }
        // Loader errors go out as AdsLoaderErrorEvent, while manager errors use AdErrorAltEvent.
        state.eventBridge.sendCommand(new AdsLoaderErrorEvent(message));
    }

    @Override
    public final void adsManagerError(String message) {
        // The pending-pause handling is the same as in adsLoaderError. The pause answer and
        // container pause happen before the error event is sent to the bridge.
        if (state.pendingPause) {
            Set tags = PlayerLogger.enabledLevels;
            LogUtils.appendAndLog(new StringBuilder("==> ["), state.playerId,
                    "] playThenPause: could not perform pause om ima native due to ads error");
            state.pendingPause = false;
            Function1 callback = state.pauseCallback;
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
            state.pauseAdIfContentPaused();
        }
        state.eventBridge.sendCommand(new AdErrorAltEvent(message));
    }

    @Override
    public final void allAdsCompleted() {
        state.eventBridge.sendCommand(new AllAdsCompletedAdEvent());
    }

    @Override
    public final void contentPauseRequested() {
        state.eventBridge.sendCommand(new ContentPauseRequestedAdEvent());
        ImaState current = state;
        // Set after the event is sent. While this is true, an ad start or ad error that settles a
        // pending pause also pauses the ad container.
        current.contentPaused = true;
        // The view is held weakly. If it has been collected, the z-order change is skipped and
        // only the flag changes.
        PlayerView view = (PlayerView) current.playerViewRef.get();
        if (view != null) {
            view.bringAdContainerToFront$sdk_release();
        }
    }

    @Override
    public final void contentResumeRequested() {
        state.eventBridge.sendCommand(new ContentResumeRequestedAdEvent());
        ImaState current = state;
        // Clearing the flag makes later pauseAdIfContentPaused calls do nothing, until content is
        // paused again.
        current.contentPaused = false;
        PlayerView view = (PlayerView) current.playerViewRef.get();
        if (view != null) {
            view.bringPlayerWebViewToFront$sdk_release();
        }
    }

    /**
     * Entering and exiting fullscreen both fire the same fullscreen-requested event on the view,
     * and neither sends a bridge command.
     */
    @Override
    public final void onEnterFullscreen() {
        PlayerView view = (PlayerView) state.playerViewRef.get();
        if (view != null) {
            view.triggerFullscreenRequestedEvent$sdk_release();
        }
    }

    @Override
    public final void onExitFullscreen() {
        PlayerView view = (PlayerView) state.playerViewRef.get();
        if (view != null) {
            view.triggerFullscreenRequestedEvent$sdk_release();
        }
    }
}
