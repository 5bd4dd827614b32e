/*
 * Turns the ad controls' mute and unmute actions into MuteCommands sent over the player's event
 * bridge, so the page's sound state follows the ad's.
 */
package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.ads.ima.ImaManager;
import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand;

/**
 * Passes the ad controls' sound buttons on to the player page.
 */
public final class ImaCompanionListener implements ImaManager.PlayerActionCallback {
    public final ImaState state;

    public ImaCompanionListener(ImaState state) {
        this.state = state;
    }

    @Override
    public final void mute() {
        // true asks the page to mute and false to unmute.
        state.eventBridge.sendCommand(new MuteCommand(true));
    }

    @Override
    public final void unMute() {
        state.eventBridge.sendCommand(new MuteCommand(false));
    }
}
