/*
 * Bundles a setup listener, a player view and an app name in final fields; note the constructor
 * order is listener, view, name.
 */
package com.dailymotion.player.android.sdk.webview;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;

public final class SetupRequest {

    public final String appName;

    public final Dailymotion.PlayerSetupListener listener;

    public final PlayerView view;

    public SetupRequest(Dailymotion.PlayerSetupListener playerSetupListener, PlayerView webView, String str) {
        this.appName = str;
        this.listener = playerSetupListener;
        this.view = webView;
    }
}
