/*
 * Holds the mutable state that the IMA callbacks share: whether content is paused, whether a pause
 * request awaits an answer, that request's callback, and weak references to the player view and ad
 * container. pauseAdIfContentPaused combines these, pausing the ad container only while content is
 * paused and the container is still reachable.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;
import com.dailymotion.player.android.sdk.webview.bridge.BridgeCommandSender;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
public final class ImaState {
    public boolean contentPaused;
    public boolean pendingPause;
    public Function1 pauseCallback;
    public final boolean omEnabled;
    public final ImaManager imaManager;
    public final BridgeCommandSender eventBridge;
    public final String playerId;
    /**
     * Both views are held weakly, so every get() may return null. adContainerRef starts empty, so
     * pauseAdIfContentPaused does nothing until a container is stored.
     */
    public WeakReference playerViewRef;
    public WeakReference adContainerRef;

    public ImaState(boolean omEnabled, ImaManager imaManager, PlayerView playerView, BridgeCommandSender eventBridge,
            String playerId) {
        this.omEnabled = omEnabled;
        this.imaManager = imaManager;
        this.eventBridge = eventBridge;
        this.playerId = playerId;
        playerViewRef = new WeakReference<>(null);
        adContainerRef = new WeakReference<>(null);
        playerViewRef = new WeakReference<>(playerView);
    }

    public final void pauseAdIfContentPaused() {
        if (contentPaused) {
            AdContainerView view = (AdContainerView) adContainerRef.get();
            if (view != null) {
                view.pause();
            }
        }
    }
}
