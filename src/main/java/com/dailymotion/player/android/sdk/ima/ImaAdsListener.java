package com.dailymotion.player.android.sdk.ima;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ads.ima.ImaManager;
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenHolder;

/**
 * Tells the IMA manager the player's state when ads load. The player keeps its sound on for ads,
 * so muted is always false; fullscreen is true while this player is the one shown fullscreen.
 */
public final class ImaAdsListener implements ImaManager.PlayerStateCallback {
    public final ImaState state;

    public ImaAdsListener(ImaState state) {
        this.state = state;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final boolean isInFullscreen() {
        PlayerView view = (PlayerView) state.playerViewRef.get();
        return view != null && FullscreenHolder.fragment != null && FullscreenHolder.playerView == view;
    }
}
